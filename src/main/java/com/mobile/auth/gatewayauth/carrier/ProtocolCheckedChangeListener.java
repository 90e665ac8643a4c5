/*
 * Swaps a protocol checkbox's background between the checked and unchecked images named in the
 * auth UI config, each time its checked state changes.
 */
package com.mobile.auth.gatewayauth.carrier;

import android.widget.CompoundButton;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.utils.CommonUtils;

final class ProtocolCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final AuthUiLayout layout;

    ProtocolCheckedChangeListener(AuthUiLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The config is read on every change, so a config set after this listener was made still
        // applies.
        AuthUIConfig config = PhoneNumberAuthHelper.getAuthUIConfig();
        String image = isChecked ? config.getCheckedImageName() : config.getUncheckedImageName();
        // The image name is resolved to a drawable id against the button's own context.
        buttonView.setBackgroundResource(CommonUtils.getDrawableId(buttonView.getContext(), image));
    }
}
