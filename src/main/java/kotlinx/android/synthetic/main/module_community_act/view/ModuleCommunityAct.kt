package kotlinx.android.synthetic.main.module_community_act.view
