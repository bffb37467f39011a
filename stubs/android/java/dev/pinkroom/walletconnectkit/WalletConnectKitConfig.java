// Stand-in for WalletConnectKit's WalletConnectKitConfig, which no registry here serves.
package dev.pinkroom.walletconnectkit;

import android.content.Context;

/**
 * The bridge and app details a WalletConnect session would announce. The stand-in opens no
 * session, so it keeps none of them.
 */
public class WalletConnectKitConfig {

    public WalletConnectKitConfig(Context context, String bridgeUrl, String appUrl, String appName,
            String appDescription) {
    }
}
