package kotlinx.android.synthetic.main.act_express_detail
