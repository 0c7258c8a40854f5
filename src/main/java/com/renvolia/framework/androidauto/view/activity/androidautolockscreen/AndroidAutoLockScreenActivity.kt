/*
 * Activity for the Android Auto lock screen that inflates its layout through data binding. It gets
 * an AndroidAutoLockScreenViewModel from ViewModelProvider, sets itself as that view model's view
 * and binds the view model into the layout. Back presses are swallowed so the screen stays open.
 */
package com.renvolia.framework.androidauto.view.activity.androidautolockscreen

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valralor.therock.R
import app.lib.framework.androidauto.databinding.ActivityAndroidAutoLockScreenBinding
import app.lib.framework.androidauto.view.activity.lockscreen.AndroidAutoLockScreenViewModel
import app.lib.framework.ui.activity.BaseActivity

open class AndroidAutoLockScreenActivity : BaseActivity(),
    AndroidAutoLockScreenViewModel.Host {

    lateinit var binding: ActivityAndroidAutoLockScreenBinding

    lateinit var viewModel: AndroidAutoLockScreenViewModel

    override fun bindViewModel(
        viewModel: ViewModel
    ) {
        // Throws ClassCastException if a ViewModel of any other type is passed.
        binding.viewModel =
            viewModel as AndroidAutoLockScreenViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before bindViewModel, which writes to binding; an earlier call throws
        // UninitializedPropertyAccessException.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_android_auto_lock_screen)

        viewModel = ViewModelProvider(this).get(AndroidAutoLockScreenViewModel::class.java)
        viewModel.view = this
        bindViewModel(viewModel)
        // Lets LiveData bound in the layout refresh while this activity is active.
        binding.lifecycleOwner = this@AndroidAutoLockScreenActivity
    }

    override fun onBackPressed() {
        // Override back pressed to block user from closing activity
    }

}
