package kotlinx.android.synthetic.main.project_group_item
