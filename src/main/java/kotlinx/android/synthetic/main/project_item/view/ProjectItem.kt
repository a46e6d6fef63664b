package kotlinx.android.synthetic.main.project_item.view
