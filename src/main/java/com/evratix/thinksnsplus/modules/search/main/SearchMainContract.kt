/*
 * Defines the MVP pair for the main search screen: the presenter takes a search word, and the view
 * receives the resulting SearchMainItemBean list.
 */
package com.evratix.thinksnsplus.modules.search.main

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.SearchMainItemBean

interface SearchMainContract  {

    interface Presenter :IBasePresenter{
        fun search(word:String)
    }
    interface View: IBaseView<SearchMainContract.Presenter> {
        fun searchResult(data:List<SearchMainItemBean>)
    }

}
