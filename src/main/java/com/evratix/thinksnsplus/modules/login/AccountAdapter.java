/*
 * Backs the login account field's dropdown with saved accounts. The adapter starts out showing the
 * very list it was given. Its filter keeps accounts whose name starts with the typed prefix, swaps
 * the shown list and tells the listener the new count. Each row's click hands the account to the
 * listener.
 */
package com.evratix.thinksnsplus.modules.login;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.evratix.thinksnsplus.data.beans.AccountBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The phones that signed in before, offered under the phone field; typing narrows them to those that start with the
 * text, and a tap hands the account to the listener.
 */
public class AccountAdapter extends BaseAdapter implements Filterable {
    /**
     * onItemSelect gets a tapped row's account, and onDataChange gets the number of accounts after
     * each filtering.
     */
    public interface OnItemSelectListener {
        void onItemSelect(AccountBean accountBean);

        void onDataChange(int size);
    }

    private final Activity mActivity;
    private final List<AccountBean> mAccounts;
    private final OnItemSelectListener mListener;
    /**
     * What the rows show. It first aliases mAccounts, and after each filtering it becomes a new
     * list.
     */
    private List<AccountBean> mShown;

    public AccountAdapter(Activity activity, List<AccountBean> accounts, OnItemSelectListener listener) {
        this.mActivity = activity;
        this.mAccounts = accounts;
        this.mListener = listener;
        // Sharing the caller's list means accounts the caller adds later appear without a reset;
        // LoginFragment fills its list after creating the adapter.
        this.mShown = accounts;
    }

    @Override
    public int getCount() {
        return mShown.size();
    }

    @Override
    public AccountBean getItem(int position) {
        return mShown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable ids, so the position stands in as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if it is the TextView that simple_list_item_1 inflates;
        // otherwise a new one is made.
        TextView view = convertView instanceof TextView ? (TextView) convertView
                : (TextView) mActivity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
        AccountBean account = getItem(position);
        view.setText(account.getAccountName());
        // The listener is set on every bind, so a recycled row always reports the account it now
        // shows.
        view.setOnClickListener(v -> mListener.onItemSelect(account));
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence prefix) {
                List<AccountBean> found = new ArrayList<>();
                for (AccountBean account : mAccounts) {
                    // Matching is case-sensitive and anchored at the start. A null prefix, as when
                    // the filter is cleared, keeps every account. For example, "138" keeps
                    // "13812345678" but not "01380000000".
                    if (prefix == null || account.getAccountName().startsWith(prefix.toString())) {
                        found.add(account);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter calls this on the UI thread after performFiltering has run on a worker,
                // so the shown list is only replaced here.
                mShown = (List<AccountBean>) results.values;
                mListener.onDataChange(mShown.size());
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // What the auto-complete field puts into the text box when a suggestion is chosen.
                return ((AccountBean) resultValue).getAccountName();
            }
        };
    }
}
