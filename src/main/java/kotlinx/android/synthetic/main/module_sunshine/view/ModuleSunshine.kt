package kotlinx.android.synthetic.main.module_sunshine.view
