/*
 * Binds a fragment's find-screen views through ButterKnife: the constructor looks up ten views by
 * id under a root view, stores seven of them as CombinationButton fields on the fragment, and
 * sends clicks on all ten to the fragment's single onClick method. Each view is also kept in a
 * field here so that unbind can later detach its listener. Calls must run in order: construct
 * once, then unbind once, because a second unbind throws.
 */
package com.evratix.thinksnsplus.modules.home.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.R;

public class FindFragment_ViewBinding<T extends FindFragment> implements Unbinder {
  /**
   * The bound fragment; it stays non-null from construction until unbind, and null afterwards
   * marks the binding as cleared.
   */
  public T target;

  /**
   * These view fields exist only so unbind can remove click listeners, including those of the
   * three views that have no matching field on the fragment.
   */
  public View findInfoView;

  public View findFollowCircleView;

  public View findBuyView;

  public View findKownledgeView;

  public View findEarnGoldView;

  public View findDynamicView;

  public View findInformationView;

  public View findPersonView;

  public View findTopicView;

  public View findQaTopicView;

  @UiThread
  public FindFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only goes into the error message raised when the id is absent;
    // castView uses its own string when the found view is not a CombinationButton.
    view = Utils.findRequiredView(source, R.id.find_info, "field 'mFindInfo' and method 'onClick'");
    target.mFindInfo = Utils.castView(view, R.id.find_info, "field 'mFindInfo'", CombinationButton.class);
    findInfoView = view;
    // The debouncing listener drops extra clicks that arrive before the current one has been
    // handled, so a rapid double tap reaches onClick once; the fragment tells the buttons apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_follow_circle, "field 'mFindFollowCircle' and method 'onClick'");
    target.mFindFollowCircle = Utils.castView(view, R.id.find_follow_circle, "field 'mFindFollowCircle'", CombinationButton.class);
    findFollowCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_buy, "field 'mFindBuy' and method 'onClick'");
    target.mFindBuy = Utils.castView(view, R.id.find_buy, "field 'mFindBuy'", CombinationButton.class);
    findBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_kownledge, "field 'mFindKownledge' and method 'onClick'");
    target.mFindKownledge = Utils.castView(view, R.id.find_kownledge, "field 'mFindKownledge'", CombinationButton.class);
    findKownledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_earn_gold, "field 'mFindEarnGold' and method 'onClick'");
    target.mFindEarnGold = Utils.castView(view, R.id.find_earn_gold, "field 'mFindEarnGold'", CombinationButton.class);
    findEarnGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_dynamic, "field 'mFindDynamic' and method 'onClick'");
    target.mFindDynamic = Utils.castView(view, R.id.find_dynamic, "field 'mFindDynamic'", CombinationButton.class);
    findDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_information, "field 'mFindInformation' and method 'onClick'");
    target.mFindInformation = Utils.castView(view, R.id.find_information, "field 'mFindInformation'", CombinationButton.class);
    findInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This and the next two views get a click listener but no fragment field, so the fragment can
    // only react to them inside onClick.
    view = Utils.findRequiredView(source, R.id.find_person, "method 'onClick'");
    findPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_topic, "method 'onClick'");
    findTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_qa_topic, "method 'onClick'");
    findQaTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the seven fields assigned in the constructor are cleared; the fragment keeps no
    // reference to the other three views.
    target.mFindInfo = null;
    target.mFindFollowCircle = null;
    target.mFindBuy = null;
    target.mFindKownledge = null;
    target.mFindEarnGold = null;
    target.mFindDynamic = null;
    target.mFindInformation = null;

    // Each listener holds the fragment, so clearing it before dropping the view keeps a surviving
    // view from holding the fragment after unbind.
    findInfoView.setOnClickListener(null);
    findInfoView = null;
    findFollowCircleView.setOnClickListener(null);
    findFollowCircleView = null;
    findBuyView.setOnClickListener(null);
    findBuyView = null;
    findKownledgeView.setOnClickListener(null);
    findKownledgeView = null;
    findEarnGoldView.setOnClickListener(null);
    findEarnGoldView = null;
    findDynamicView.setOnClickListener(null);
    findDynamicView = null;
    findInformationView.setOnClickListener(null);
    findInformationView = null;
    findPersonView.setOnClickListener(null);
    findPersonView = null;
    findTopicView.setOnClickListener(null);
    findTopicView = null;
    findQaTopicView.setOnClickListener(null);
    findQaTopicView = null;

    // Cleared last so that the null check at the top rejects any later unbind call.
    this.target = null;
  }
}
