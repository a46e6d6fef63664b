package kotlinx.android.synthetic.main.activity_mix_project.view
