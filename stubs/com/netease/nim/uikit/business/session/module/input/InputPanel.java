// Stand-in for the NetEase IM UIKit, written for this project.
package com.netease.nim.uikit.business.session.module.input;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * The chat's input, on the first EditText under the given view: its send action sends the text as a
 * message through the screen (ModuleProxy.sendMessage). The "more" actions are handed the session.
 */
public class InputPanel {
    private final Container container;
    private final List<BaseAction> actions;
    private final EditText editText;

    public InputPanel(Container container, View view, List<BaseAction> actions) {
        this.container = container;
        this.actions = actions;
        for (BaseAction action : actions) {
            action.setContainer(container);
        }
        editText = findEditText(view);
        if (editText != null) {
            editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return sendText();
                }
            });
        }
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public List<BaseAction> getActions() {
        return actions;
    }

    /** Sends the typed text, if any, and empties the field once the screen took it. */
    public boolean sendText() {
        String text = editText == null ? "" : editText.getText().toString().trim();
        if (text.isEmpty()) {
            return false;
        }
        IMMessage message = MessageBuilder.createTextMessage(container.account, container.sessionType, text);
        if (container.proxy.sendMessage(message)) {
            editText.setText("");
        }
        return true;
    }

    /** Hides the keyboard. */
    public void collapse(boolean immediately) {
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.clearFocus();
        }
    }
}
