/*
 * Empty view model that adds nothing beyond BaseViewModel.
 */
package com.aldemex.activity.six.viewmodel

import com.aldemex.libvanke.six.base.BaseViewModel

class CodeViewModel : BaseViewModel()
