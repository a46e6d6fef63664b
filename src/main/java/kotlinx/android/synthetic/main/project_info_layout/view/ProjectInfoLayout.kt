package kotlinx.android.synthetic.main.project_info_layout.view
