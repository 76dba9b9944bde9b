package com.api.common.dialog

import android.app.Activity
import dagger.Module
import dagger.Provides

@Module
class DialogModule {
    /**
     * Unscoped: each injected activity gets its own dialog.
     */
    @Provides
    fun progressDialog(activity: Activity): ProgressDialog = ProgressDialog(activity)
}
