package kotlinx.android.synthetic.main.layout_get_captcha.view
