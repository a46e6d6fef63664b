package kotlinx.android.synthetic.main.act_im_context
