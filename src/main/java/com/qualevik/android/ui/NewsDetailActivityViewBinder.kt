/*
 * Builds the activity's ActNewsDetailBinding from the root view that findRootView returns and
 * hands it back typed as a plain ViewBinding.
 */
package com.qualevik.android.ui

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.internal.findRootView
import com.qualevik.android.databinding.ActNewsDetailBinding

class NewsDetailActivityViewBinder : Function1<ComponentActivity, ViewBinding> {

    override fun invoke(activity: ComponentActivity): ViewBinding {
        return ActNewsDetailBinding.bind(findRootView(activity))
    }
}
