/*
 * Shows a help screen made of a question-and-answer list and a contact block built from a contact
 * record. loadData first shows the contact record from the network, or the locally stored copy if
 * that request errors. It then fetches the help entries, appends one fixed entry and hands the
 * list to the adapter. onResume redraws the contact block from the local copy each time the
 * fragment resumes. getConn turns the phone, email and QQ fields into text lines and clickable
 * links, which showKefu attaches to one TextView.
 */
package com.mh.zjzapp.ui.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.common.DataResult
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.categories.copyContentToClipboard
import com.api.common.categories.launch
import com.api.common.categories.toast
import com.api.common.viewmodel.AppViewModel
import com.api.msg.CommonResponse
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.TouchableMovementMethod
import com.klinker.android.link_builder.applyLinks
import com.mh.zjzapp.R
import com.mh.zjzapp.databinding.FragmentHelpBinding
import com.mh.zjzapp.ui.adapter.HelpAdapter
import com.mh.zjzapp.ui.adapter.help.ANode
import com.mh.zjzapp.ui.adapter.help.QNode
import com.mh.zjzapp.util.zjzExportImage
import com.mh.zjzapp.viewmodel.ZjzViewModel
import com.orhanobut.logger.Logger
import com.zjz.msg.ZjzResponse
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HelpFragment : ZjzFragment<FragmentHelpBinding>() {
    @Inject
    lateinit var commonCache: CommonCache
    val appViewModel: AppViewModel by viewModels()
    val zjzViewModel: ZjzViewModel by viewModels()
    /**
     * Set in initView, so initView must run before loadData calls setList on it.
     */
    lateinit var helpAdapter: HelpAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(binding: FragmentHelpBinding) {
        helpAdapter = HelpAdapter()
        binding.recyclerView.adapter = helpAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun loadData() {
        launch {
            // Both requests run one after the other in the same coroutine, so the contact block is
            // updated before the help request starts. An error with no local copy leaves the block
            // unchanged.
            val kefuResp = appViewModel.appKefu()
            if (kefuResp is DataResult.Success) {
                showKefu(kefuResp.data)
            } else if (kefuResp is DataResult.Error) {
                val localData = appViewModel.localAppKefu()
                localData?.let {
                    showKefu(localData)
                }
            }

            val helpResp = zjzViewModel.help()
            if (helpResp is DataResult.Success) {
                val list = ArrayList<QNode>()
                val helpRespList = helpResp.data.helpsList
                for (it in helpRespList) {
                    // Each server entry becomes a question node holding its answer as a single
                    // child, in server order.
                    list.add(QNode(ANode(it.a), it.q))
                }
                // Takes only the name of the export image's parent directory, not its full path.
                val parentFileName = requireContext().zjzExportImage().parentFile?.nameWithoutExtension
                // Added after all server entries, so this answer always appears last.
                list.add(QNode(ANode("系统相册->其他相册->$parentFileName"), "导出的证件照在哪里看?"))
                helpAdapter.setList(list)
            } else if (helpResp is DataResult.Error) {
                // On error the adapter is not given a new list.
                helpResp.toast(requireContext())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        launch {
            // Reads only the locally stored record. When it is null, the block stays as it was.
            val kefuResp = await { appViewModel.localAppKefu() }
            kefuResp?.let { showKefu(it) }
        }
    }

    private fun showKefu(data: CommonResponse.AppKefuResp) {
        requireBinding {
            // The work time string is rendered as HTML markup, not shown as plain text.
            it.workTime.text = Html.fromHtml(data.workTime)
            val conn = getConn(data)
            // When no field produced a line, the whole contact view is hidden.
            if (conn.hasConn) {
                it.connUs.visibility = View.VISIBLE
                it.connUs.text = conn.text
                // Each Link marks the matching substring of the view's text. For example, phone
                // "123" is appended as "联系电话:123\n", and Link("123") colours and makes clickable
                // that "123".
                it.connUs.applyLinks(conn.links)
                it.connUs.movementMethod = TouchableMovementMethod.instance
            } else {
                it.connUs.visibility = View.GONE
            }
        }
    }

    /**
     * Each non-empty field adds one labelled line ending in a newline, plus one blue Link. hasConn
     * becomes true as soon as any line is added.
     */
    internal fun getConn(data: CommonResponse.AppKefuResp): ConnData {
        val connsb = StringBuilder()
        var hasConn = false
        val linkList = ArrayList<Link>()
        if (!TextUtils.isEmpty(data.phone)) {
            hasConn = true
            connsb.append("联系电话:" + data.phone + "\n")
            val phone = Link(data.phone).setTextColor(resources.getColor(R.color.color_blue_500))
                .setOnClickListener {
                    val intent = Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + data.phone)
                    )
                    // If no app can handle the dial intent, tapping the number does nothing.
                    if (intent.resolveActivity(requireActivity().packageManager) != null) {
                        try {
                            startActivity(intent)
                        } catch (e: Exception) {
                            Logger.e(e, "")
                        }
                    }
                }
            linkList.add(phone)
        }
        if (!TextUtils.isEmpty(data.email)) {
            hasConn = true
            connsb.append("电子邮箱:" + data.email + "\n")
            val email = Link(data.email).setTextColor(resources.getColor(R.color.color_blue_500))
                .setOnClickListener {
                    // ACTION_SENDTO with a mailto URI opens an email app with the subject and body
                    // filled in. The body includes the uid from the cached login.
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.data = Uri.parse("mailto:" + data.email)
                    intent.putExtra(Intent.EXTRA_SUBJECT, "你好,寻求帮助")
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        "我的uid:${commonCache.getLoginResp()?.uid} 我需要的帮助是 "
                    )
                    if (intent.resolveActivity(requireActivity().packageManager) != null) {
                        try {
                            startActivity(intent)
                        } catch (e: Exception) {
                            Logger.e(e, "")
                            // If starting the activity throws, the address is copied to the
                            // clipboard and shown in a toast instead.
                            this.context?.run {
                                copyContentToClipboard(data.email)
                                toast("已复制: ${data.email}")
                            }
                        }
                    } else {
                        // The same fallback applies when no email app resolves the intent.
                        context?.run {
                            copyContentToClipboard(data.email)
                            toast("已复制: ${data.email}")
                        }
                    }
                }
            linkList.add(email)
        }
        if (!TextUtils.isEmpty(data.qq)) {
            // The QQ line and link are added only when that package is installed. Otherwise the
            // field is left out even if it is non-empty.
            if (checkApkExist(requireContext(), "com.tencent.mobileqq")) {
                hasConn = true
                connsb.append("联系QQ:" + data.qq + "\n")
                val qq = Link(data.qq).setTextColor(resources.getColor(R.color.color_blue_500))
                    .setOnClickListener {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=${data.qq}&version=1"
                            )
                        )
                        // There is no resolveActivity check here; any failure to start the
                        // activity is caught and logged.
                        try {
                            startActivity(intent)
                        } catch (e: Exception) {
                            Logger.e(e, "")
                        }
                    }
                linkList.add(qq)
            }
        }
        return ConnData(hasConn, connsb.toString(), linkList)
    }

    fun checkApkExist(context: Context, packageName: String?): Boolean {
        // A null or empty name returns false without querying the package manager.
        if (packageName.isNullOrEmpty()) return false
        return try {
            // getApplicationInfo throws NameNotFoundException for an unknown package, which maps
            // to false. The flag also matches packages that were uninstalled but kept their data.
            context.packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_UNINSTALLED_PACKAGES
            )
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): HelpFragment {
            return HelpFragment()
        }
    }
}
