/*
 * Lets the user pick a product and a payment option for a photo size passed in the intent, places
 * an order, passes it to the chosen payment channel, then verifies the trade and finishes with
 * RESULT_OK. initView parses the photo size and wires two single-choice lists. loadData fills both
 * lists and preselects their last entries. payProduct keeps the order in tradeResp, which the
 * WeixinPayEvent handler reuses later for verification. The activity is registered on EventBus
 * between onCreate and onDestroy so that handler can receive the event.
 */
package com.mh.zjzapp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.api.common.DataResult
import com.api.common.categories.launch
import com.api.common.categories.showBack
import com.api.common.categories.toast
import com.api.common.dialog.ProgressDialog
import com.api.common.viewmodel.ProductViewModel
import com.api.common.viewmodel.TradeViewModel
import com.api.common.viewmodel.UserViewModel
import com.api.msg.CommonResponse
import com.mh.zjzapp.R
import com.mh.zjzapp.databinding.ActivityShopBinding
import com.mh.zjzapp.event.WeixinPayEvent
import com.mh.zjzapp.ui.adapter.PayPlatformAdapter
import com.mh.zjzapp.ui.adapter.ProductAdapter
import com.mh.zjzapp.ui.itemdecoration.Dp8ItemDecoration
import com.zjz.msg.ZjzResponse
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class ShopActivity: Hilt_ShopActivity<ActivityShopBinding>() {

    /**
     * Each view model is created lazily on first access and lives as long as this activity.
     */
    val productViewModel by viewModels<ProductViewModel>()
    val tradeViewModel by viewModels<TradeViewModel>()
    val userViewModel by viewModels<UserViewModel>()

    /**
     * Supplied by Hilt; order placement and trade verification both show and dismiss this one
     * dialog.
     */
    @Inject
    lateinit var progressDialog: ProgressDialog
    lateinit var productAdapter: ProductAdapter
    lateinit var payPlatformAdapter: PayPlatformAdapter
    /**
     * currentProduct and currentPay are set either by a row tap or by the preselection in
     * loadData; payProduct checks both before use.
     */
    lateinit var currentProduct: CommonResponse.Product
    lateinit var currentPay: CommonResponse.PayConfig
    /**
     * One flag per row, kept index-aligned with the matching adapter's data; the same list objects
     * are handed to the adapters in initView.
     */
    val productSelected = ArrayList<Boolean>()
    val payPlatformSelected = ArrayList<Boolean>()
    lateinit var photoSize: ZjzResponse.PhotoSize;

    override fun initView(binding: ActivityShopBinding) {
        showBack()
        val extra = intent
        if (null == extra) {
            finish()
            return
        }
        // Expects the bytes written by the companion's startActivityForResult.
        photoSize = ZjzResponse.PhotoSize.parseFrom(extra.getByteArrayExtra(EXTRA_PHOTO_SIZE));
        // For a size named X with 3 colors, the title reads "X(3底色)".
        title = "${photoSize.name}(${photoSize.colorsCount}底色)"
        productAdapter = ProductAdapter(productSelected)
        payPlatformAdapter = PayPlatformAdapter(payPlatformSelected)
        binding.productRecyclerView.adapter = productAdapter
        binding.payPlatformRecyclerView.adapter = payPlatformAdapter
        binding.productRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        binding.payPlatformRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        binding.productRecyclerView.addItemDecoration(Dp8ItemDecoration())
        binding.payPlatformRecyclerView.addItemDecoration(Dp8ItemDecoration())

        // Clicks are registered on the row's itemRoot view, so the child-click listeners below
        // handle the taps.
        productAdapter.addChildClickViewIds(R.id.itemRoot)
        payPlatformAdapter.addChildClickViewIds(R.id.itemRoot)
        productAdapter.setOnItemChildClickListener { adapter, view, position ->
            currentProduct = adapter.data[position] as CommonResponse.Product
            // Single selection: tapping position 1 of three rows leaves the flags as [false, true,
            // false], then every row is redrawn.
            productSelected.forEachIndexed { index, _ ->
                productSelected[index] = index == position
            }
            adapter.notifyDataSetChanged()
        }
        payPlatformAdapter.setOnItemChildClickListener { adapter, view, position ->
            currentPay = adapter.data[position] as CommonResponse.PayConfig
            payPlatformSelected.forEachIndexed { index, _ ->
                payPlatformSelected[index] = index == position
            }
            adapter.notifyDataSetChanged()
        }

        binding.pay.setOnClickListener {
            payProduct()
        }

    }

    /**
     * Fetches products and pay configs in one call; on error only a toast is shown and the lists
     * stay as they were.
     */
    override fun loadData() {
        launch {
            val result = productViewModel.productList()
            if (result is DataResult.Success) {
                val allProduct =
                    result.data.productsList.toMutableList()
                val payPlatform = result.data.configsList
                productSelected.clear()
                // Ascending by realPrice, so prices 30, 10, 20 become 10, 20, 30 and the
                // preselected last row is the 30 one.
                allProduct.sortWith { o1, o2 -> o1.realPrice.compareTo(o2.realPrice) }
                for (pro in allProduct) {
                    productSelected.add(false)
                }
                // On an empty list, currentProduct stays unset, and payProduct does nothing until
                // a row is tapped.
                if (productSelected.size > 0) {
                    productSelected[productSelected.size - 1] = true
                    currentProduct = allProduct[allProduct.size - 1]
                }

                // Pay configs keep the server order; the last one is preselected.
                payPlatformSelected.clear()
                for (pro in payPlatform) {
                    payPlatformSelected.add(false)
                }
                if (payPlatformSelected.size > 0) {
                    payPlatformSelected[payPlatformSelected.size - 1] = true
                    currentPay = payPlatform[payPlatform.size - 1]
                }
                // The lists are set after the flags are rebuilt, so each adapter gets as many
                // flags as rows.
                productAdapter.setList(allProduct)
                payPlatformAdapter.setList(payPlatform)
            } else if (result is DataResult.Error) {
                toast(result.msg)
            }
        }
    }

    private fun payProduct() {
        // Nothing to order until a product and a pay option are chosen.
        if (!::currentProduct.isInitialized || !::currentPay.isInitialized) return
        launch {
            progressDialog.cancelOnTouchOutside(false)
            progressDialog.show("正在下单...")
            // Takes a local copy so a row tap during the suspending call cannot change which
            // product this order uses.
            val product = currentProduct
            val tradeResult = tradeViewModel.tradeOrder(currentPay.payPlatform,"000000",product)
            if (tradeResult is DataResult.Success) {
                // Kept in a field because the WeChat result arrives later through weixinPay, not
                // through this coroutine.
                tradeResp = tradeResult.data
            } else if (tradeResult is DataResult.Error) {
                progressDialog.dismiss()
                toast(tradeResult.msg)
                return@launch
            }
            progressDialog.dismiss()
            // Branches on the platform the server returned in tradeResp, not on currentPay; any
            // other value, null included, only shows a toast.
            when(tradeResp?.payPlatform) {
                "alipay" -> {
                    // The Alipay step needs the activity; a success whose platform matches moves
                    // on to verification.
                    val result = tradeViewModel.alipay(tradeResp!!,activity)
                    if (result is DataResult.Success) {
                        if ("alipay" == result.data.payPlatform) {
                            showRefreshTrade(result.data)
                        }
                    } else if (result is DataResult.Error) {
                        toast(result.msg)
                    }
                }
                "webpay" -> {
                    val result = tradeViewModel.webpay(tradeResp!!)
                    if (result is DataResult.Success) {
                        if ("webpay" == result.data.payPlatform) {
                            showRefreshTrade(result.data)
                        }
                    } else if (result is DataResult.Error) {
                        toast(result.msg)
                    }
                }
                "weixinpay" -> {
                    // When this returns, verification can still start later from the
                    // WeixinPayEvent handler.
                    val result = tradeViewModel.weixinpay(tradeResp!!)
                    if (result is DataResult.Success) {
                        if ("alipay" == result.data.payPlatform) {
                            showRefreshTrade(result.data)
                        }
                    } else if (result is DataResult.Error) {
                        toast(result.msg)
                    }
                }
                else -> {
                    toast("不支持支付方式")
                }
            }
        }
    }

    /**
     * Stays null until an order succeeds; each later successful order replaces it.
     */
    var tradeResp: CommonResponse.TradeResp? = null

    /**
     * On success it shows a toast, refreshes user features, sets RESULT_OK and finishes. On error
     * it dismisses the progress dialog and shows the message in a dialog, and the activity stays
     * open so the user can try again.
     */
    private suspend fun showRefreshTrade(data: CommonResponse.TradeResp) {
        progressDialog.cancelOnTouchOutside(false)
        progressDialog.show("正在效验订单信息...")
        val result = tradeViewModel.checkTradeInfo(data.tradeNo)
        if (result is DataResult.Success) {
            context.toast("支付成功")
            // Called before finish so the user's features are reloaded after payment; its result
            // is not read here.
            userViewModel.userFeature()
            setResult(Activity.RESULT_OK)
            finish()
        } else if (result is DataResult.Error) {
            progressDialog.dismiss()
            MaterialDialog(activity).show {
                title(null, "提示")
                message(null, result.msg)
                positiveButton(null, "确定") {
                    dismiss()
                }
            }
        }
    }

    /**
     * Runs on the main thread; if no order was placed yet, tradeResp is null and the handler
     * returns without doing anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun weixinPay(payEvent: WeixinPayEvent) {
        launch {
            if (payEvent.success) {
                showRefreshTrade(tradeResp ?: return@launch)
            } else {
                toast(payEvent.message)
            }
        }
    }

    companion object {

        const val EXTRA_PHOTO_SIZE = "EXTRA_PHOTO_SIZE"
        /**
         * Serializes the photo size to bytes under EXTRA_PHOTO_SIZE, which initView parses back.
         * The caller gets RESULT_OK through its requestCode after a verified payment.
         */
        fun startActivityForResult(context: Activity, requestCode: Int, photoSize: ZjzResponse.PhotoSize) {
            val intent = Intent(context, ShopActivity::class.java)
            intent.putExtra(EXTRA_PHOTO_SIZE,photoSize.toByteArray())
            context.startActivityForResult(intent,requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole activity lifetime so the WeChat result can arrive while the
        // payment app is in front.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops EventBus from keeping a reference to the destroyed activity.
        EventBus.getDefault().unregister(this)
    }
}
