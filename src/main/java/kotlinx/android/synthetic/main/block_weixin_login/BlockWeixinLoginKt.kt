package kotlinx.android.synthetic.main.block_weixin_login
