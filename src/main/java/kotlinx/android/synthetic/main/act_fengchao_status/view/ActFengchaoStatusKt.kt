package kotlinx.android.synthetic.main.act_fengchao_status.view
