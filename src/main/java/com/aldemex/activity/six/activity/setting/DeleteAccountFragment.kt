/*
 * Shows a list loaded from `getDeleteDocs`, and enables Next only while the agreement checkbox is
 * checked. Next then opens a confirmation dialog, and confirming navigates to the code step with
 * `data` 1. When that step posts a fragment result under "data" with a true boolean,
 * `deleteAccount` runs. On success it toasts and logs out; on failure it either lists the returned
 * reasons in a dialog or toasts the error message.
 */
package com.aldemex.activity.six.activity.setting

import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.ext.setViewEnabled
import com.aldemex.activity.common.widget.view.DialogUtil
import com.aldemex.activity.common.widget.view.SecretCheckBoxView
import com.aldemex.activity.databinding.FragmentDeleteAccountConfirmBinding
import com.aldemex.activity.six.activity.BaseFragment
import com.aldemex.activity.six.bean.ReasonData
import com.aldemex.activity.six.ext.requestData
import com.aldemex.activity.six.ext.requestDataWithError
import com.aldemex.activity.six.net.apiService
import com.aldemex.activity.six.viewmodel.UserStore
import com.aldemex.baseui.helper.VkDialogHelper
import com.aldemex.baseui.widget.dialog.DialogAction
import com.aldemex.libvanke.six.base.BaseViewModel

class DeleteAccountFragment : BaseFragment<BaseViewModel, FragmentDeleteAccountConfirmBinding>() {
    override fun getTitleText(): CharSequence {
        return "申请注销住这儿账号"
    }

    override fun showTitleBar(): Boolean {
        return true
    }
    /**
     * Binds each `ReasonData` row's title and content into the item layout.
     */
    private val adapter = object : QuickAdapter<ReasonData>(R.layout.delete_account_reason_item_layout) {
        override fun convert(holder: BaseViewHolder, item: ReasonData) {
            holder.setText(R.id.title_tv, item.title)
            holder.setText(R.id.content_tv, item.content)
        }
    }
    private val navControllerLazy = lazy {
        Navigation.findNavController(
            requireView()
        )
    }
    val navController: NavController by navControllerLazy
    override fun initView(savedInstanceState: Bundle?) {
        binding.secretView.setOnCheckListener { w, checked ->
            binding.nextButton.setViewEnabled(checked)
        }
        SecretCheckBoxView.bindRegisterAgreement(requireActivity(), binding.secretView)

        binding.nextButton.setOnClickListener {
                DialogUtil.showActionDialog(requireContext(), "申请注销账号",
                    "注销后账号不可恢复，请谨慎操作",
                    "确定",
                    "取消", object : DialogUtil.Callback {
                        override fun onConfirm(content: String) {
                            val bundle = Bundle()
                            bundle.putInt("data", 1)
                            // Opens the code step; the outcome comes back through the result
                            // listener registered below.
                            navController.navigate(R.id.action_2_code, bundle)
                        }

                        override fun onCancel() {

                        }
                    })

        }

        // Receives results sent under request key "data". Only a true boolean under that same key
        // starts deletion, and a missing value reads as false and does nothing.
        this.setFragmentResultListener("data") { requestKey, bundle ->
            if(bundle.getBoolean("data")) {
                deleteAccount()
            }
        }
        binding.recyclerView.adapter = adapter
        // Fills the list when the docs request succeeds; `setList` replaces any rows already
        // shown.
        requestData(mViewModel, {
            apiService.getDeleteDocs()
        }, {
            adapter.setList(it)
        })
    }

    fun deleteAccount() {
        requestDataWithError(mViewModel, {
            apiService.deleteAccount()
        }, {
            ToastUtils.showLong("注销成功")
            // Logs out only while the fragment is still attached to an activity.
            activity?.let { it1 -> UserStore.logout(it1) }
        }, {
            // For a 400 error carrying a payload, the payload is read as a list of `ReasonData`
            // and their titles are joined one per line. For example, titles "A" and "B" give
            // "A\nB\n".
            if(it.errorCode == 400 && it.data != null) {
                val list = it.data as List<ReasonData>
                val sb = StringBuilder()
                list.forEach { item ->
                    sb.append(item.title)
                        .append("\n")
                }
                val action = DialogAction(context, "我知道了") { v, w ->
                    v.dismiss()
                }
                VkDialogHelper.showItemListDialog(requireContext(), "注销失败", sb.toString(), listOf(action))
            } else {
                // Any other failure shows the server's error message as a toast.
                ToastUtils.showLong(it.errorMessage)
            }

        })
    }
}
