/*
 * Connects four clickable views of the add-friend fragment's layout to the fragment's single
 * onClick handler. Each view is looked up by id, kept in a field and given a debouncing listener
 * that forwards the clicked view, so the handler must tell the sources apart by the view it
 * receives. unbind detaches every listener and clears the fields, and may run only once after
 * construction.
 */
package com.evratix.thinksnsplus.modules.home.message.addfriend;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public final class AddFriendFragment_ViewBinding implements Unbinder {
  public AddFriendFragment target;

  public View viewSearchContainer;

  public View viewCodeCard;

  public View viewScan;

  public View viewPhoneContact;

  @UiThread
  public AddFriendFragment_ViewBinding(final AddFriendFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup. The field copy is what unbind later uses to remove the
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.fl_search_container, "method 'onClick'");
    viewSearchContainer = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs, so onClick sees at
    // most one of a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_card, "method 'onClick'");
    viewCodeCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scan, "method 'onClick'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.evratix.thinksns.chat.R.id.rl_phone_contact, "method 'onClick'");
    viewPhoneContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means the bindings were already cleared. The check comes before the listener
    // removals, which would otherwise hit the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewSearchContainer.setOnClickListener(null);
    viewSearchContainer = null;
    viewCodeCard.setOnClickListener(null);
    viewCodeCard = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewPhoneContact.setOnClickListener(null);
    viewPhoneContact = null;
    target = null;
  }
}
