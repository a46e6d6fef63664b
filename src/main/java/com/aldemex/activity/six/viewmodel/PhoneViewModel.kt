/*
 * Declares a view model with no members beyond BaseViewModel's.
 */
package com.aldemex.activity.six.viewmodel

import com.aldemex.libvanke.six.base.BaseViewModel

class PhoneViewModel : BaseViewModel()
