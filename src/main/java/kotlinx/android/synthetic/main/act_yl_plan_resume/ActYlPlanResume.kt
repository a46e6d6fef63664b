package kotlinx.android.synthetic.main.act_yl_plan_resume
