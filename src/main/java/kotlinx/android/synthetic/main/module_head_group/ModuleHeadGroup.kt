package kotlinx.android.synthetic.main.module_head_group
