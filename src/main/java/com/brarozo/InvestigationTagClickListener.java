package com.brarozo;

import android.view.View;

import Common.AppUtils;

class InvestigationTagClickListener implements View.OnClickListener {
    final Investigation_Result_Screen screen;

    InvestigationTagClickListener(Investigation_Result_Screen investigation_Result_Screen) {
        this.screen = investigation_Result_Screen;
    }

    @Override
    public void onClick(View v) {
        // The tag is split on "~": part 1 names the action and part 2 carries its argument.
        // Matching ignores case. pdf, doc and link open a web page, and any other action does
        // nothing.
        String key = v.getTag().toString().trim();
        String basicAction = AppUtils.getField(key, "~", 1);
        String actionData = AppUtils.getField(key, "~", 2);
        if (basicAction.equalsIgnoreCase("call")) {
            this.screen.callNumber(actionData);
        } else if (basicAction.equalsIgnoreCase("sms")) {
            this.screen.openSmsApp(actionData);
        } else if (basicAction.equalsIgnoreCase("pdf")) {
            this.screen.openWebPage(actionData);
        } else if (basicAction.equalsIgnoreCase("doc")) {
            this.screen.openWebPage(actionData);
        } else if (basicAction.equalsIgnoreCase("link")) {
            this.screen.openWebPage(actionData);
        }
    }
}
