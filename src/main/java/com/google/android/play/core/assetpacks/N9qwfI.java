package com.google.android.play.core.assetpacks;

import android.content.Context;

import java.util.concurrent.Executor;

public final class N9qwfI implements lCf {
    private final hs N;
    private com.google.android.play.core.kpFg.Ea5XKU<Context> r6h;
    private com.google.android.play.core.kpFg.Ea5XKU<q1eEjFT> bT1;
    private com.google.android.play.core.kpFg.Ea5XKU<VxPOBslKwo> rjG;
    private com.google.android.play.core.kpFg.Ea5XKU<Nj> j;
    private com.google.android.play.core.kpFg.Ea5XKU<IdwFJ1dxnj> AYe;
    private com.google.android.play.core.kpFg.Ea5XKU<String> AM;
    private com.google.android.play.core.kpFg.Ea5XKU<e> LdG;
    private com.google.android.play.core.kpFg.Ea5XKU<Executor> jVl;
    private com.google.android.play.core.kpFg.Ea5XKU<PSto31Q7> AcPD;
    private com.google.android.play.core.kpFg.Ea5XKU<zLod1YVY> DgFm;
    private com.google.android.play.core.kpFg.Ea5XKU<PJgRKThQ4r> NscG;
    private com.google.android.play.core.kpFg.Ea5XKU<oc> L9;
    private com.google.android.play.core.kpFg.Ea5XKU<KH> e;
    private com.google.android.play.core.kpFg.Ea5XKU<com.google.android.play.core.common.LaKMLKoB> n;
    private com.google.android.play.core.kpFg.Ea5XKU<uJShHmhF0> A;
    private com.google.android.play.core.kpFg.Ea5XKU<ye1SB2Tv> JqS4;
    private com.google.android.play.core.kpFg.Ea5XKU<dNkYKHqmu> l6;
    private com.google.android.play.core.kpFg.Ea5XKU<AuGS5> ekYV;
    private com.google.android.play.core.kpFg.Ea5XKU<B5> P4;
    private com.google.android.play.core.kpFg.Ea5XKU<CPzJsy7KWM> eziR;
    private com.google.android.play.core.kpFg.Ea5XKU<Executor> eVkl;
    private com.google.android.play.core.kpFg.Ea5XKU<c1v> sx46;
    private com.google.android.play.core.kpFg.Ea5XKU<com.google.android.play.core.Jhp.fq> CF;
    private com.google.android.play.core.kpFg.Ea5XKU<LV> Kx;
    private com.google.android.play.core.kpFg.Ea5XKU<Object> z;

    /**
     * Order matters: each provider must exist before any later provider takes it as an argument.
     */
    N9qwfI(hs module) {
        this.N = module;
        this.r6h = new a(module);
        this.bT1 = com.google.android.play.core.kpFg.KM.N(new IbQkz(this.r6h));
        this.rjG = com.google.android.play.core.kpFg.KM.N(new tn4oAQ5vk(this.r6h, this.bT1));
        this.j = com.google.android.play.core.kpFg.KM.N(Jzq72ixx.N);
        this.AYe = com.google.android.play.core.kpFg.KM.N(new MPXW7Bv(this.r6h, this.j));
        this.AM = com.google.android.play.core.kpFg.KM.N(new b(this.r6h));
        // Placeholder provider, bound further down once its dependencies exist
        this.LdG = new com.google.android.play.core.kpFg.hF<>();
        this.jVl = com.google.android.play.core.kpFg.KM.N(P0QMx.N);
        this.AcPD = com.google.android.play.core.kpFg.KM.N(new c3cGTM(this.rjG, this.LdG, this.j, this.jVl));
        this.DgFm = new com.google.android.play.core.kpFg.hF<>();
        this.NscG = com.google.android.play.core.kpFg.KM.N(new jly6ls(this.rjG, this.LdG, this.DgFm, this.j));
        this.L9 = com.google.android.play.core.kpFg.KM.N(new p1ucwmH3V(this.rjG));
        this.e = com.google.android.play.core.kpFg.KM.N(new DQ(this.rjG));
        this.n = com.google.android.play.core.kpFg.KM.N(com.google.android.play.core.common.lCf.r6h());
        this.A = com.google.android.play.core.kpFg.KM.N(new bbOl(this.rjG, this.LdG, this.AcPD, this.jVl, this.j, this.n));
        this.JqS4 = com.google.android.play.core.kpFg.KM.N(new ImjK(this.rjG, this.LdG));
        this.l6 = com.google.android.play.core.kpFg.KM.N(new cx6Ey(this.LdG));
        this.ekYV = com.google.android.play.core.kpFg.KM.N(new I4Otp1cwLl(this.AcPD, this.rjG, this.l6));
        this.P4 = com.google.android.play.core.kpFg.KM.N(new gWiufl9PgR(this.AcPD, this.LdG, this.NscG, this.L9, this.e, this.A, this.JqS4, this.ekYV));
        this.eziR = com.google.android.play.core.kpFg.KM.N(yVC1.N);
        this.eVkl = com.google.android.play.core.kpFg.KM.N(c.N);
        // Binds DgFm only after P4 exists, since c3G needs P4 and P4 indirectly needs DgFm.
        com.google.android.play.core.kpFg.hF.N(this.DgFm, com.google.android.play.core.kpFg.KM.N(new c3G(this.r6h, this.AcPD, this.P4, this.LdG, this.j, this.eziR, this.jVl, this.eVkl)));
        this.sx46 = com.google.android.play.core.kpFg.KM.N(new UIKyJ6Orbf(this.AM, this.DgFm, this.j, this.r6h, this.bT1, this.jVl));
        // Binds LdG last among the cycle, once sx46 is built; rebinding a placeholder a second
        // time is not expected.
        com.google.android.play.core.kpFg.hF.N(this.LdG, com.google.android.play.core.kpFg.KM.N(new gR(this.r6h, this.AYe, this.sx46)));
        this.CF = com.google.android.play.core.kpFg.KM.N(com.google.android.play.core.Jhp.DXi.N(this.r6h));
        this.Kx = com.google.android.play.core.kpFg.KM.N(new ncJYkr5V6(this.rjG, this.LdG, this.DgFm, this.CF, this.AcPD, this.j, this.eziR, this.jVl, this.n));
        // Built last because it wraps Kx; calling it also enables the extraction service
        // component.
        this.z = com.google.android.play.core.kpFg.KM.N(new A1etbQ6F(this.Kx, this.r6h));
    }

    @Override
    public final void N(AssetPackExtractionService assetPackExtractionService) {
        // Fields are filled directly, so this must run before the service reads them.
        assetPackExtractionService.N = a.N(this.N);
        assetPackExtractionService.r6h = this.Kx.N();
        assetPackExtractionService.bT1 = this.rjG.N();
    }
}
