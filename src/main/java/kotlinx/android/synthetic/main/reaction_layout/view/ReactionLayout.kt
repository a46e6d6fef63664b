package kotlinx.android.synthetic.main.reaction_layout.view
