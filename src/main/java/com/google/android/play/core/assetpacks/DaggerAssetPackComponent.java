package com.google.android.play.core.assetpacks;

import android.content.Context;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.concurrent.Executor;

public final class DaggerAssetPackComponent implements AssetPackComponent {
    private final AssetPackModule N;
    private Provider<Context> r6h;
    private Provider<q1eEjFT> bT1;
    private Provider<VxPOBslKwo> rjG;
    private Provider<Nj> j;
    private Provider<IdwFJ1dxnj> AYe;
    private Provider<String> AM;
    private Provider<e> LdG;
    private Provider<Executor> jVl;
    private Provider<PSto31Q7> AcPD;
    private Provider<zLod1YVY> DgFm;
    private Provider<PJgRKThQ4r> NscG;
    private Provider<oc> L9;
    private Provider<KH> e;
    private Provider<com.google.android.play.core.common.LaKMLKoB> n;
    private Provider<uJShHmhF0> A;
    private Provider<ye1SB2Tv> JqS4;
    private Provider<dNkYKHqmu> l6;
    private Provider<AuGS5> ekYV;
    private Provider<B5> P4;
    private Provider<CPzJsy7KWM> eziR;
    private Provider<Executor> eVkl;
    private Provider<c1v> sx46;
    private Provider<com.google.android.play.core.internal.fq> CF;
    private Provider<LV> Kx;
    private Provider<Object> z;

    /**
     * Order matters: each provider must exist before any later provider takes it as an argument.
     */
    DaggerAssetPackComponent(AssetPackModule module) {
        this.N = module;
        this.r6h = new ContextProvider(module);
        this.bT1 = DoubleCheck.provider(new IbQkz(this.r6h));
        this.rjG = DoubleCheck.provider(new tn4oAQ5vk(this.r6h, this.bT1));
        this.j = DoubleCheck.provider(Jzq72ixx.N);
        this.AYe = DoubleCheck.provider(new MPXW7Bv(this.r6h, this.j));
        this.AM = DoubleCheck.provider(new SubdirectoryProvider(this.r6h));
        // Placeholder provider, bound further down once its dependencies exist
        this.LdG = new DelegateFactory<>();
        this.jVl = DoubleCheck.provider(P0QMx.N);
        this.AcPD = DoubleCheck.provider(new c3cGTM(this.rjG, this.LdG, this.j, this.jVl));
        this.DgFm = new DelegateFactory<>();
        this.NscG = DoubleCheck.provider(new jly6ls(this.rjG, this.LdG, this.DgFm, this.j));
        this.L9 = DoubleCheck.provider(new p1ucwmH3V(this.rjG));
        this.e = DoubleCheck.provider(new DQ(this.rjG));
        this.n = DoubleCheck.provider(com.google.android.play.core.common.lCf.r6h());
        this.A = DoubleCheck.provider(new bbOl(this.rjG, this.LdG, this.AcPD, this.jVl, this.j, this.n));
        this.JqS4 = DoubleCheck.provider(new ImjK(this.rjG, this.LdG));
        this.l6 = DoubleCheck.provider(new cx6Ey(this.LdG));
        this.ekYV = DoubleCheck.provider(new I4Otp1cwLl(this.AcPD, this.rjG, this.l6));
        this.P4 = DoubleCheck.provider(new gWiufl9PgR(this.AcPD, this.LdG, this.NscG, this.L9, this.e, this.A, this.JqS4, this.ekYV));
        this.eziR = DoubleCheck.provider(yVC1.N);
        this.eVkl = DoubleCheck.provider(c.N);
        // Binds DgFm only after P4 exists, since c3G needs P4 and P4 indirectly needs DgFm.
        DelegateFactory.setDelegate(this.DgFm, DoubleCheck.provider(new c3G(this.r6h, this.AcPD, this.P4, this.LdG, this.j, this.eziR, this.jVl, this.eVkl)));
        this.sx46 = DoubleCheck.provider(new UIKyJ6Orbf(this.AM, this.DgFm, this.j, this.r6h, this.bT1, this.jVl));
        // Binds LdG last among the cycle, once sx46 is built; rebinding a placeholder a second
        // time is not expected.
        DelegateFactory.setDelegate(this.LdG, DoubleCheck.provider(new gR(this.r6h, this.AYe, this.sx46)));
        this.CF = DoubleCheck.provider(com.google.android.play.core.internal.FqFactory.create(this.r6h));
        this.Kx = DoubleCheck.provider(new ncJYkr5V6(this.rjG, this.LdG, this.DgFm, this.CF, this.AcPD, this.j, this.eziR, this.jVl, this.n));
        // Built last because it wraps Kx; calling it also enables the extraction service
        // component.
        this.z = DoubleCheck.provider(new A1etbQ6F(this.Kx, this.r6h));
    }

    @Override
    public final void N(AssetPackExtractionService assetPackExtractionService) {
        // Fields are filled directly, so this must run before the service reads them.
        assetPackExtractionService.N = ContextProvider.N(this.N);
        assetPackExtractionService.r6h = this.Kx.get();
        assetPackExtractionService.bT1 = this.rjG.get();
    }
}
