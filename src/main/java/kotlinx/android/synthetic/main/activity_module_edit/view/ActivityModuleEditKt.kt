package kotlinx.android.synthetic.main.activity_module_edit.view
