package kotlinx.android.synthetic.main.dialog_img_captcha.view
