// Stand-in for WalletConnectKit's WalletConnectButton, which no registry here serves.
package dev.pinkroom.walletconnectkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The WalletConnect button. With no wallet app or bridge server here it never connects, so
 * neither callback is ever called.
 */
public class WalletConnectButton extends Button {

    public WalletConnectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(WalletConnectKit walletConnectKit, Function1<String, Unit> onConnected,
            Function0<Unit> onDisconnected) {
    }
}
