package kotlinx.android.synthetic.main.module_team_item.view
