/*
 * ARouter injector for VisitCodeDetailActivity: inject looks up the SerializationService through
 * ARouter, casts the target and copies the intent's "id" string extra into its visitCode field; it
 * reads no other extras.
 */
package com.aldemex.activity.act.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VisitCodeDetailActivity$$ARouter$$Autowired implements ISyringe
{
    private SerializationService serializationService;


    @Override
    public void inject(Object target)
    {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        VisitCodeDetailActivity substitute = (VisitCodeDetailActivity) target;
        substitute.visitCode = substitute.getIntent().getStringExtra("id");
    }
}
