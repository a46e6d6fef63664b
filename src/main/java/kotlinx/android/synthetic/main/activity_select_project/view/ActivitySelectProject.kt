package kotlinx.android.synthetic.main.activity_select_project.view
