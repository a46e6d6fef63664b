package kotlinx.android.synthetic.main.module_xcard
