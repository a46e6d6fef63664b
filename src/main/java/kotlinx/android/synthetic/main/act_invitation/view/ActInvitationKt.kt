package kotlinx.android.synthetic.main.act_invitation.view
