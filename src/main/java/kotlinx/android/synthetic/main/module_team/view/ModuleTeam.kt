package kotlinx.android.synthetic.main.module_team.view
