package kotlinx.android.synthetic.main.project_group_header.view
