/*
 * Models one effect choice as a url, a display name and a mutable selected flag.
 */
package com.torletor.selfies.ui.mainphoto.ui.effectcreate.model

class Version(var url: String, var name: String, var check: Boolean){

    companion object {
        /**
         * Each read builds a new list of nine entries with only the first, "No", checked, so
         * toggling one copy leaves later reads unchanged.
         */
        val list: List<Version>
            get() {
                val list = ArrayList<Version>()
                list.clear()
                list.add(Version("", "No", true))
                list.add(Version("", "01", false))
                list.add(Version("", "02", false))
                list.add(Version("", "03", false))
                list.add(Version("", "04", false))
                list.add(Version("", "05", false))
                list.add(Version("", "06", false))
                list.add(Version("", "07", false))
                list.add(Version("", "08", false))

                return list
            }
    }


}
