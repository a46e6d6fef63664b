/*
 * Shows a bank-card management screen: a header describing the one card passed in through the
 * launch extras, above a list of cards whose rows open the unbind screen. getBundleExtras reads
 * that card first. initViewsAndEvents then finds the RecyclerView, wires the base class's
 * pull-to-refresh layout, and builds the adapter and header. Pull-to-refresh fills the list from a
 * JSON literal parsed in place, while load-more goes through the user API and reaches the same
 * showCards path when the request succeeds. Both paths replace the adapter's rows instead of
 * appending, and both read or write the shared page field.
 */
package com.aldemex.activity.module.user.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;
import com.aldemex.activity.model.oldResponse.BankCard;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.List;

/**
 * <p>银行卡管理</p>
 */
@Route(path = "/app/BankCardBusinessManagerAct")
public class BankCardBusinessManagerAct extends BaseCoordinatorLayoutActivity {

    /**
     * Assigned in initViewsAndEvents before setupList configures it, so setupList must not run
     * earlier.
     */
    public RecyclerView recyclerView;
    /**
     * Built in setupList; showCards writes into it, so refresh and load-more callbacks depend on
     * setupList having run.
     */
    public QuickAdapter<BankCard.ResultBean.CardsBean> adapter;
    /**
     * Read from the extras under the key "data" and may be null; createHeaderView reads it without
     * a null check, so setupList only calls it when this is set.
     */
    public BankCard.ResultBean.CardsBean card;
    /**
     * Holds the list from the last pull-to-refresh; the load-more path hands its list straight to
     * showCards and does not store it here.
     */
    public List<BankCard.ResultBean.CardsBean> cards;
    /**
     * Reset to 1 on refresh and increased on each load-more, so the first load-more after a
     * refresh carries page 2.
     */
    public int page = 1;
    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The cast throws ClassCastException if "data" holds some other Serializable type; a
        // missing key yields null and falls into the check below.
        card = ((BankCard.ResultBean.CardsBean) extras.getSerializable("data"));
        // The null case only shows a toast. initViewsAndEvents still runs afterwards, and the
        // header built from this card is then left out.
        if (card == null){
            ToastUtils.getInstance().showToast("银行卡数据为空");
        }
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_bank_card_manager;
    }

    @Override
    public CharSequence getTopTitle() {

        return getString(R.string.my_bank_cards_manager);
    }


    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        // Must come before setupList, which adds the decoration, layout manager and adapter to
        // this view.
        recyclerView = ((RecyclerView) findViewById(R.id.recycler_view));
        // setupRefresh calls mRefreshLayout directly, so the base class must have created it by
        // the time initViewsAndEvents runs.
        setupRefresh();
        setupList();
    }

    private void setupList() {
        //头部
        View header = card == null ? null : createHeaderView();

        // Each row is inflated from item_bank_card_manager_business; the row layout is all that
        // sets how a row looks.
        adapter = new QuickAdapter<BankCard.ResultBean.CardsBean>(R.layout.item_bank_card_manager_business) {
            @Override
            public void convert(BaseViewHolder viewHolder, BankCard.ResultBean.CardsBean item) {
            }
        };

        // The header is added once here and stays above the rows when showCards later replaces the
        // list with setNewData.
        if (header != null) {
            adapter.addHeaderView(header);
        }

        recyclerView.addItemDecoration(ItemDecorationUtil.createSpaceDecoration(this,15,0));
        // A vertical LinearLayoutManager stacks the header and the card rows in one column.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        //点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                readyGo(BankCardBusinessUnBindAct.class);
            }
        });
    }

    /**
     * Gets the cards through the UserApiService from HttpManager and hands the call and its
     * subscriber to mRxManager; the request takes no arguments, and page is only carried on to
     * showCards.
     */
    private void loadCards(final int page, final int loadType) {

        UserApiService service = HttpManager.getInstance().getApi(UserApiService.class);
        mRxManager.add(service.getMyBankCards(), new RxSubscriber<HttpResultNew<BankCard.ResultBean>>(this) {

                    @Override
                    public int getLoadType() {
                        // Returns the load type given by the caller; onLoadMore passes 2.
                        return loadType;
                    }

                    @Override
                    public void onEnd() {
                        // Runs the base subscriber's end handling before stopping the refresh
                        // layout's animations.
                        super.onEnd();
                        if (mRefreshLayout != null) {
                            // Both the load-more and the refresh states are finished whichever one
                            // started the call; the null check covers a layout that no longer
                            // exists.
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onFail(Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(HttpResultNew<BankCard.ResultBean> resultBeanHttpResultNew) {
                        //加载成功
                        showCards(page, resultBeanHttpResultNew.getData().getCards());
                    }
                });
    }

    /**
     * Shared by the refresh and load-more paths. It returns early, leaving the current rows
     * untouched, when the refresh layout is gone or the list is null.
     */
    private void showCards(int page,  List<BankCard.ResultBean.CardsBean> cards) {

        if (mRefreshLayout == null){
            return;
        }
        if (cards == null){
            return;
        }
        //填充数据
        adapter.setNewData(cards);

        //关闭加载更多
        setEnableLoadMore(adapter, false);
        //空页面
        if (adapter.getData().isEmpty()) {
            showEmpty(getString(R.string.no_more_msg), R.mipmap.icon_empty_dialogue, null, null);
        }
    }


    /**
     * 金额以 ".00" 结尾时去掉末尾 length 个字符
     */
    @NonNull
    public final String trimZeroCents(String money, int length) {
        // Example: "30000.00" with length 3 gives "30000", while "30000.50" comes back unchanged.
        // With length 2, "30000.00" gives "30000.". A length larger than the string throws
        // StringIndexOutOfBoundsException, and a null money throws NullPointerException.
        return money.endsWith(".00") ? money.substring(0, money.length() - length) : money;
    }

    /**
     * <p>表头</p>
     */
    @NonNull
    public final View createHeaderView() {
        // Inflated with a null parent, so the XML root's layout_* attributes get no parent to
        // apply to here; the adapter attaches the view later through addHeaderView.
        View header = LayoutInflater.from(this).inflate(R.layout.header_bank_card_manager, null);
        ImageView bankLogoImg = (ImageView)header.findViewById(R.id.bank_logo_img); //logo
        TextView bankNameTv = (TextView)header.findViewById(R.id.bank_name_tv);// 银行名称
        TextView bankCardTypeTv = (TextView)header.findViewById(R.id.bank_card_type_tv);// 银行卡类型
        TextView bankCardNumTv = (TextView)header.findViewById(R.id.bank_card_num_tv);// 银行卡号
        TextView bankCardOwnerTv = (TextView)header.findViewById(R.id.bank_card_owner_tv);// 持卡人
        // Shows the per-transaction and per-day limits as the right-hand text of this menu item.
        CommonMenuItem cmiLimit = (CommonMenuItem)header.findViewById(R.id.limit_hint_cmi);
        // card and its bank_info must both be non-null. setupList guarantees only card; a null
        // bank_info, or a null limit string passed to trimZeroCents, throws.
        final String name = card.getBank_info().getBank_name();
        final String type = card.getBank_info().getCard_type();
        final String card_no = card.getBank_card_no();
        // bank_card_no must not be null, or length() throws here.
        final int idx = card_no.length();
        // A 16-character number gives substring(12, 16), its last four characters. A number
        // shorter than four characters is replaced by "0000" instead of being cut.
        final String tail = card_no.length() >= 4? card_no.substring(idx-4,idx): "0000" ;
        final String owner =  card.getReal_name();
        // With single_limit "30000.00" and day_limit "30000.00", length 3 strips ".00", giving
        // "30000元/笔；30000元/日".
        final String max = trimZeroCents(card.getBank_info().getSingle_limit(), 3) + "元/笔；" + trimZeroCents(card.getBank_info().getDay_limit(),3) + "元/日" ;

        bankNameTv.setText(name);
        bankCardTypeTv.setText(type);
        // Shows three fixed masked groups and then the tail, whatever the real length of the
        // number.
        bankCardNumTv.setText("**** **** **** " + tail);
        bankCardOwnerTv.setText("持卡人：" + owner);
        cmiLimit.setRightTextName(max);
        return header;
    }


    /**
     * Load-more starts enabled here; showCards turns it off through the helper once any list has
     * been shown.
     */
    public void setupRefresh() {
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets paging so the next load-more counts from page 2 again.
                page = 1;
                // Parses the JSON literal on the calling thread and keeps the result in the cards
                // field; no request is made on this path.
                cards = parseCardsJson().getCards();
                showCards(page, cards);
                // Needed here because this path never reaches RxSubscriber.onEnd, which finishes
                // the refresh for network loads.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is increased before the request is sent.
                page++;
                // The 2 is returned by the subscriber's getLoadType.
                loadCards(page, 2);
            }
        });
    }

    /**
     * Builds one JSON object whose "cards" array holds eleven entries, each with card, binding and
     * bank_info fields, and maps it onto BankCard.ResultBean. Each call parses the text again and
     * returns a new result. In every entry the bank_info single_limit and day_limit are
     * "30000.00".
     */
    public final BankCard.ResultBean parseCardsJson(){
        String jsonStr = "{\n" +
                "    \"cards\": [\n" +
                "      {\n" +
                "        \"bank_card_no\": \"3805861459707201\",\n" +
                "        \"bank_card_type\": \"d\",\n" +
                "        \"bind_date_time\": \"19:51:01\",\n" +
                "        \"bind_id\": 15289,\n" +
                "        \"bind_status\": \"1\",\n" +
                "        \"capital_channel_code\": \"yufuApi\",\n" +
                "        \"pre_mobile\": \"130****0000\",\n" +
                "        \"cert_no\": \"cert_no\",\n" +
                "        \"real_name\": \"用户甲\",\n" +
                "        \"encrypted_cert_no\": \"encrypted_cert_no\",\n" +
                "        \"encrypted_real_name\": \"encrypted_real_name\",\n" +
                "        \"bank_info\": {\n" +
                "          \"bank_code\": \"01040000\",\n" +
                "          \"bank_name\": \"中国银行\",\n" +
                "          \"card_type\": \"d\",\n" +
                "          \"day_limit\": \"30000.00\",\n" +
                "          \"rec_org_code\": \"01040000\",\n" +
                "          \"single_limit\": \"30000.00\"\n" +
                "        }\n" +
                "      },\n" +
                "      {\n" +
                "        \"bank_card_no\": \"45746172431317283\",\n" +
                "        \"bank_card_type\": \"d\",\n" +
                "        \"bind_date_time\": \"02:53:10\",\n" +
                "        \"bind_id\": 14114,\n" +
                "        \"bind_status\": \"1\",\n" +
                "        \"capital_channel_code\": \"yufuApi\",\n" +
                "        \"pre_mobile\": \"130****0000\",\n" +
                "        \"cert_no\": \"cert_no\",\n" +
                "        \"real_name\": \"用户乙\",\n" +
                "        \"encrypted_cert_no\": \"encrypted_cert_no\",\n" +
                "        \"encrypted_real_name\": \"encrypted_real_name\",\n" +
                "        \"bank_info\": {\n" +
                "          \"bank_code\": \"01040000\",\n" +
                "          \"bank_name\": \"中国银行\",\n" +
                "          \"card_type\": \"d\",\n" +
                "          \"day_limit\": \"30000.00\",\n" +
                "          \"rec_org_code\": \"01040000\",\n" +
                "          \"single_limit\": \"30000.00\"\n" +
                "        }\n" +
                "      },\n" +
                "      {\n" +
                "        \"bank_card_no\": \"756948841356447625\",\n" +
                "        \"bank_card_type\": \"d\",\n" +
                "        \"bind_date_time\": \"21:11:30\",\n" +
                "        \"bind_id\": 17637,\n" +
                "        \"bind_status\": \"1\",\n" +
                "        \"capital_channel_code\": \"yufuApi\",\n" +
                "        \"pre_mobile\": \"130****0000\",\n" +
                "        \"cert_no\": \"cert_no\",\n" +
                "        \"real_name\": \"用户丙\",\n" +
                "        \"encrypted_cert_no\": \"encrypted_cert_no\",\n" +
                "        \"encrypted_real_name\": \"encrypted_real_name\",\n" +
                "        \"bank_info\": {\n" +
                "          \"bank_code\": \"01040000\",\n" +
                "          \"bank_name\": \"中国银行\",\n" +
                "          \"card_type\": \"d\",\n" +
                "          \"day_limit\": \"30000.00\",\n" +
                "          \"rec_org_code\": \"01040000\",\n" +
                "          \"single_limit\": \"30000.00\"\n" +
                "        }\n" +
                "      },\n" +
                "      {\n" +
                "        \"bank_card_no\": \"11882714828246474\",\n" +
                "        \"bank_card_type\": \"d\",\n" +
                "        \"bind_date_time\": \"22:06:28\",\n" +
                "        \"bind_id\": 14781,\n" +
                "        \"bind_status\": \"1\",\n" +
                "        \"capital_channel_code\": \"yufuApi\",\n" +
                "        \"pre_mobile\": \"130****0000\",\n" +
                "        \"cert_no\": \"cert_no\",\n" +
                "        \"real_name\": \"用户丁\",\n" +
                "        \"encrypted_cert_no\": \"encrypted_cert_no\",\n" +
                "        \"encrypted_real_name\": \"encrypted_real_name\",\n" +
                "        \"bank_info\": {\n" +
                "          \"bank_code\": \"01040000\",\n" +
                "          \"bank_name\": \"中国银行\",\n" +
                "          \"card_type\": \"d\",\n" +
                "          \"day_limit\": \"30000.00\",\n" +
                "          \"rec_org_code\": \"01040000\",\n" +
                "          \"single_limit\": \"30000.00\"\n" +
                "        }\n" +
                "      },\n" +
                "      {\n" +
                "        \"bank_card_no\": \"192787935951145536\",\n" +
                "        \"bank_card_type\": \"d\",\n" +
                "        \"bind_date_time\": \"18:22:06\",\n" +
                "        \"bind_id\": 15167,\n" +
                "        \"bind_status\": \"1\",\n" +
                "        \"capital_channel_code\": \"yufuApi\",\n" +
                "        \"pre_mobile\": \"130****0000\",\n" +
                "        \"cert_no\": \"cert_no\",\n" +
                "        \"real_name\": \"用户戊\",\n" +
                "        \"encrypted_cert_no\": \"encrypted_cert_no\",\n" +
                "        \"encrypted_real_name\": \"encrypted_real_name\",\n" +
                "        \"bank_info\": {\n" +
                "          \"bank_code\": \"01040000\",\n" +
                "          \"bank_name\": \"中国银行\",\n" +
                "          \"card_type\": \"d\",\n" +
                "          \"day_limit\": \"30000.00\",\n" +
                "          \"rec_org_code\": \"01040000\",\n" +
                "          \"single_limit\": \"30000.00\"\n" +
                "        }\n" +
                "      },\n" +
                "      {\n" +
                "        \"bank_card_no\": \"8547939631863141\",\n" +
                "        \"bank_card_type\": \"d\",\n" +
                "        \"bind_date_time\": \"03:47:31\",\n" +
                "        \"bind_id\": 19271,\n" +
                "        \"bind_status\": \"1\",\n" +
                "        \"capital_channel_code\": \"yufuApi\",\n" +
                "        \"pre_mobile\": \"130****0000\",\n" +
                "        \"cert_no\": \"cert_no\",\n" +
                "        \"real_name\": \"用户己\",\n" +
                "        \"encrypted_cert_no\": \"encrypted_cert_no\",\n" +
                "        \"encrypted_real_name\": \"encrypted_real_name\",\n" +
                "        \"bank_info\": {\n" +
                "          \"bank_code\": \"01040000\",\n" +
                "          \"bank_name\": \"中国银行\",\n" +
                "          \"card_type\": \"d\",\n" +
                "          \"day_limit\": \"30000.00\",\n" +
                "          \"rec_org_code\": \"01040000\",\n" +
                "          \"single_limit\": \"30000.00\"\n" +
                "        }\n" +
                "      },\n" +
                "      {\n" +
                "        \"bank_card_no\": \"0274470196811559\",\n" +
                "        \"bank_card_type\": \"d\",\n" +
                "        \"bind_date_time\": \"02:33:41\",\n" +
                "        \"bind_id\": 16411,\n" +
                "        \"bind_status\": \"1\",\n" +
                "        \"capital_channel_code\": \"yufuApi\",\n" +
                "        \"pre_mobile\": \"130****0000\",\n" +
                "        \"cert_no\": \"cert_no\",\n" +
                "        \"real_name\": \"用户庚\",\n" +
                "        \"encrypted_cert_no\": \"encrypted_cert_no\",\n" +
                "        \"encrypted_real_name\": \"encrypted_real_name\",\n" +
                "        \"bank_info\": {\n" +
                "          \"bank_code\": \"01040000\",\n" +
                "          \"bank_name\": \"中国银行\",\n" +
                "          \"card_type\": \"d\",\n" +
                "          \"day_limit\": \"30000.00\",\n" +
                "          \"rec_org_code\": \"01040000\",\n" +
                "          \"single_limit\": \"30000.00\"\n" +
                "        }\n" +
                "      },\n" +
                "      {\n" +
                "        \"bank_card_no\": \"638413722651435756\",\n" +
                "        \"bank_card_type\": \"d\",\n" +
                "        \"bind_date_time\": \"03:04:12\",\n" +
                "        \"bind_id\": 19244,\n" +
                "        \"bind_status\": \"1\",\n" +
                "        \"capital_channel_code\": \"yufuApi\",\n" +
                "        \"pre_mobile\": \"130****0000\",\n" +
                "        \"cert_no\": \"cert_no\",\n" +
                "        \"real_name\": \"用户辛\",\n" +
                "        \"encrypted_cert_no\": \"encrypted_cert_no\",\n" +
                "        \"encrypted_real_name\": \"encrypted_real_name\",\n" +
                "        \"bank_info\": {\n" +
                "          \"bank_code\": \"01040000\",\n" +
                "          \"bank_name\": \"中国银行\",\n" +
                "          \"card_type\": \"d\",\n" +
                "          \"day_limit\": \"30000.00\",\n" +
                "          \"rec_org_code\": \"01040000\",\n" +
                "          \"single_limit\": \"30000.00\"\n" +
                "        }\n" +
                "      },\n" +
                "      {\n" +
                "        \"bank_card_no\": \"87537251663455236\",\n" +
                "        \"bank_card_type\": \"d\",\n" +
                "        \"bind_date_time\": \"00:07:21\",\n" +
                "        \"bind_id\": 19111,\n" +
                "        \"bind_status\": \"1\",\n" +
                "        \"capital_channel_code\": \"yufuApi\",\n" +
                "        \"pre_mobile\": \"130****0000\",\n" +
                "        \"cert_no\": \"cert_no\",\n" +
                "        \"real_name\": \"用户壬\",\n" +
                "        \"encrypted_cert_no\": \"encrypted_cert_no\",\n" +
                "        \"encrypted_real_name\": \"encrypted_real_name\",\n" +
                "        \"bank_info\": {\n" +
                "          \"bank_code\": \"01040000\",\n" +
                "          \"bank_name\": \"中国银行\",\n" +
                "          \"card_type\": \"d\",\n" +
                "          \"day_limit\": \"30000.00\",\n" +
                "          \"rec_org_code\": \"01040000\",\n" +
                "          \"single_limit\": \"30000.00\"\n" +
                "        }\n" +
                "      },\n" +
                "      {\n" +
                "        \"bank_card_no\": \"464459100256475657\",\n" +
                "        \"bank_card_type\": \"d\",\n" +
                "        \"bind_date_time\": \"14:38:18\",\n" +
                "        \"bind_id\": 11507,\n" +
                "        \"bind_status\": \"1\",\n" +
                "        \"capital_channel_code\": \"yufuApi\",\n" +
                "        \"pre_mobile\": \"130****0000\",\n" +
                "        \"cert_no\": \"cert_no\",\n" +
                "        \"real_name\": \"用户癸\",\n" +
                "        \"encrypted_cert_no\": \"encrypted_cert_no\",\n" +
                "        \"encrypted_real_name\": \"encrypted_real_name\",\n" +
                "        \"bank_info\": {\n" +
                "          \"bank_code\": \"01040000\",\n" +
                "          \"bank_name\": \"中国银行\",\n" +
                "          \"card_type\": \"d\",\n" +
                "          \"day_limit\": \"30000.00\",\n" +
                "          \"rec_org_code\": \"01040000\",\n" +
                "          \"single_limit\": \"30000.00\"\n" +
                "        }\n" +
                "      },\n" +
                "      {\n" +
                "        \"bank_card_no\": \"628510705015995651\",\n" +
                "        \"bank_card_type\": \"d\",\n" +
                "        \"bind_date_time\": \"15:06:05\",\n" +
                "        \"bind_id\": 16671,\n" +
                "        \"bind_status\": \"1\",\n" +
                "        \"capital_channel_code\": \"yufuApi\",\n" +
                "        \"pre_mobile\": \"130****0000\",\n" +
                "        \"cert_no\": \"cert_no\",\n" +
                "        \"real_name\": \"用户子\",\n" +
                "        \"encrypted_cert_no\": \"encrypted_cert_no\",\n" +
                "        \"encrypted_real_name\": \"encrypted_real_name\",\n" +
                "        \"bank_info\": {\n" +
                "          \"bank_code\": \"01040000\",\n" +
                "          \"bank_name\": \"中国银行\",\n" +
                "          \"card_type\": \"d\",\n" +
                "          \"day_limit\": \"30000.00\",\n" +
                "          \"rec_org_code\": \"01040000\",\n" +
                "          \"single_limit\": \"30000.00\"\n" +
                "        }\n" +
                "      }\n" +
                "    ]\n" +
                "  }";
        // JsonUtil maps the JSON keys onto the bean fields that createHeaderView later reads:
        // bank_info's bank_name, card_type and limits, plus bank_card_no and real_name.
        return JsonUtil.fromJson(jsonStr,BankCard.ResultBean.class);
    }
}
