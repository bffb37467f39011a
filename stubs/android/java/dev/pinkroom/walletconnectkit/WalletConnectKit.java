// Stand-in for WalletConnectKit's WalletConnectKit, which no registry here serves.
package dev.pinkroom.walletconnectkit;

/**
 * WalletConnect needs a wallet app and a bridge server, neither of which exists here: this kit
 * never holds a session.
 */
public class WalletConnectKit {

    private WalletConnectKit() {
    }

    /**
     * There is never a session, so this ends nothing.
     */
    public void removeSession() {
    }

    public static class Builder {

        public Builder(WalletConnectKitConfig config) {
        }

        public WalletConnectKit build() {
            return new WalletConnectKit();
        }
    }
}
