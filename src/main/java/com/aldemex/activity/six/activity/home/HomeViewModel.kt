/*
 * Empty view model that adds nothing to BaseViewModel.
 */
package com.aldemex.activity.six.activity.home

import com.aldemex.libvanke.six.base.BaseViewModel

class HomeViewModel : BaseViewModel()
