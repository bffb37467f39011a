#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied, puts their classes on the class path (build/classes) and
links the app's and the AARs' resources with Debian's aapt (v1) into R and the resource package
that Robolectric loads. Usage: android_res.py PROJECT_DIR BUILD_DIR"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
project, build = sys.argv[1], sys.argv[2]
aars, classes = os.path.join(build, "aar"), os.path.join(build, "classes")
gen = os.path.join(build, "generated-sources", "r")
for d in (aars, classes, gen):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)


def rewrite_values(text, macros):
    """aapt v1 does not know the aapt2-only forms that newer AARs use."""
    text = re.sub(r"<id name=(\"[^\"]*\")\s*/>", r'<item type="id" name=\1/>', text)
    text = re.sub(r"<id name=(\"[^\"]*\")\s*>\s*</id>", r'<item type="id" name=\1/>', text)
    text = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
    text = re.sub(r'<dimen name="([^"]*)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r"<macro name=\"[^\"]*\">[^<]*</macro>", "", text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', "", text)
    return expand_macros(text, macros)


def expand_macros(text, macros):
    return re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)


packages, res_dirs = [], []
for aar in sorted(glob.glob(os.path.join(build, "aar-files", "*.aar"))):
    out = os.path.join(aars, os.path.basename(aar)[:-4])
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes)
    res = os.path.join(out, "res")
    if not os.path.isdir(res):
        continue
    for d in glob.glob(os.path.join(res, "*-v3[0-9]")):
        shutil.rmtree(d)
    macros = {}
    for f in glob.glob(os.path.join(res, "values*", "*.xml")):
        for name, value in re.findall(r'<macro name="([^"]*)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[name] = value.strip()
    for f in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(f, encoding="utf-8").read()
        if os.path.basename(os.path.dirname(f)).startswith("values"):
            new = rewrite_values(text, macros)
        else:
            new = expand_macros(text.replace('"@id/', '"@+id/'), macros)
        if new != text:
            open(f, "w", encoding="utf-8").write(new)
    res_dirs.append(res)
    rtxt = os.path.join(out, "R.txt")
    if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))

cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", os.path.join(project, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
       "-S", os.path.join(project, "src/main/res")]
for res in res_dirs:
    cmd += ["-S", res]
assets = os.path.join(project, "src/main/assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
cmd += ["--extra-packages", ":".join(sorted(set(packages))), "-J", gen,
        "-F", os.path.join(build, "resources.ap_")]
subprocess.run(cmd, check=True)

# core 1.7+ reads ColorStateListItem_android_lStar, an attribute that API 29's aapt lacks.
for r in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
    text = open(r, encoding="utf-8").read()
    if "ColorStateListItem_lStar" in text and "ColorStateListItem_android_lStar" not in text:
        text = re.sub(r"(public static final int ColorStateListItem_lStar = \d+;)",
                      r"\1\n        public static final int ColorStateListItem_android_lStar = ColorStateListItem_lStar;", text)
        open(r, "w", encoding="utf-8").write(text)

config = os.path.join(classes, "com", "android", "tools")
os.makedirs(config)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % os.path.join(project, "src/main/AndroidManifest.xml"))
    f.write("android_resource_apk=%s\n" % os.path.join(build, "resources.ap_"))
    f.write("android_custom_package=com.torletor.selfies\n")
