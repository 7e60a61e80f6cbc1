/*
 * Holds the whole working set of the bitsliced circuit as plain int fields on one object. Each
 * BlockTransform stage exchanges values with the others only by reading and writing these fields,
 * not through its byte arrays. The class is final and has only the default constructor, and its
 * fields are package-private, so only code in this package touches them. A new instance starts
 * with every field at 0, and a stage sees another stage's results only if it runs after it on the
 * same instance.
 */
package unnamed;

/**
 * The shared words of the bitsliced circuit. Each field is one word of 32 parallel bit lanes; the
 * BlockTransform stages read and rewrite them in place.
 */
final class BitsliceState {
    /**
     * The operators &, |, ^ and ~ act lane by lane, so one expression evaluates the same gate for
     * all 32 lanes at once; for example, 0b1100 ^ 0b1010 gives 0b0110, with four lanes each XORed
     * on their own.
     */
    int A, B, C, D, F, G, H, I, J, K, L, M;
    int N, O, P, Q, S, T, V, W, X, Y, a, aA;
    int aB, aC, aD, aE, aG, aH, aI, aJ, aK, aL, aN, aO;
    int aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa;
    int ab, ac, ae, af, ag, ah, ai, aj, ak, al, am, an;
    int ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az;
    int b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK;
    int bL, bM, bN, bO, bP, bQ, bR, bT, bU, bV, bW, bX;
    int bY, bZ, ba, bb, bc, bd, be, bg, bh, bi, bj, bk;
    int bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv, bw;
    int bx, by, bz, c, cb, cc, cd, ce, cf, cg, ch, ci;
    int d, e, f, g, h, i, j, k, l, n, o, p;
    /**
     * Int arithmetic wraps silently in Java, so these fields never raise an overflow error;
     * 0x7fffffff + 1 yields 0x80000000.
     */
    int q, r, s, s0, s1, s10, s100, s101, s102, s103, s104, s105;
    int s106, s107, s108, s109, s11, s110, s111, s112, s113, s114, s115, s116;
    int s118, s119, s12, s120, s121, s122, s123, s124, s125, s126, s127, s128;
    int s129, s13, s130, s131, s132, s133, s134, s135, s136, s137, s138, s139;
    int s14, s140, s141, s142, s143, s144, s145, s146, s147, s148, s149, s15;
    int s150, s151, s152, s153, s154, s155, s156, s157, s158, s159, s16, s161;
    int s162, s163, s164, s165, s166, s168, s169, s17, s170, s171, s172, s173;
    int s175, s176, s177, s179, s18, s180, s181, s182, s183, s184, s185, s186;
    int s187, s188, s189, s19, s190, s191, s192, s193, s194, s2, s20, s21;
    int s22, s23, s24, s25, s26, s27, s28, s29, s3, s30, s31, s32;
    int s33, s34, s35, s36, s37, s38, s39, s4, s40, s41, s42, s43;
    int s44, s45, s46, s47, s48, s49, s50, s51, s52, s54, s55, s56;
    int s57, s58, s59, s6, s60, s61, s62, s63, s64, s65, s66, s67;
    int s68, s69, s7, s70, s71, s72, s73, s74, s75, s76, s77, s78;
    int s79, s8, s80, s81, s83, s84, s85, s86, s87, s88, s89, s9;
    int s90, s91, s92, s93, s94, s95, s96, s97, s98, s99, slice0, slice1;
    /**
     * No field is locked or marked volatile, so when one instance is handed between threads, the
     * caller must synchronize for the writes to be seen.
     */
    int slice10, slice100, slice101, slice102, slice103, slice104, slice105, slice106, slice107, slice108, slice11, slice110;
    int slice111, slice112, slice113, slice114, slice115, slice116, slice118, slice119, slice12, slice120, slice121, slice122;
    int slice123, slice124, slice125, slice126, slice127, slice128, slice129, slice13, slice130, slice131, slice132, slice133;
    int slice134, slice135, slice136, slice137, slice138, slice139, slice14, slice140, slice141, slice142, slice143, slice144;
    int slice145, slice146, slice147, slice149, slice15, slice150, slice151, slice152, slice153, slice154, slice155, slice157;
    int slice158, slice159, slice16, slice160, slice161, slice162, slice163, slice164, slice17, slice18, slice19, slice2;
    int slice20, slice22, slice23, slice25, slice26, slice27, slice28, slice29, slice3, slice30, slice31, slice32;
    int slice33, slice34, slice35, slice36, slice37, slice38, slice39, slice4, slice40, slice41, slice43, slice45;
    int slice46, slice47, slice48, slice49, slice5, slice50, slice51, slice52, slice53, slice54, slice55, slice56;
    int slice57, slice58, slice59, slice6, slice60, slice61, slice62, slice63, slice64, slice65, slice66, slice67;
    int slice68, slice69, slice7, slice70, slice71, slice72, slice73, slice74, slice75, slice76, slice77, slice78;
    int slice79, slice8, slice80, slice81, slice82, slice85, slice86, slice87, slice88, slice89, slice9, slice91;
    /**
     * These are instance fields, so separate BitsliceState objects never share lanes; running the
     * stages against two instances gives two independent computations.
     */
    int slice92, slice93, slice94, slice95, slice96, slice97, slice98, slice99, t, t0, t1, t10;
    int t100, t101, t102, t103, t104, t105, t106, t107, t108, t109, t11, t110;
    int t111, t112, t113, t114, t115, t116, t117, t118, t119, t12, t120, t121;
    int t122, t123, t124, t125, t126, t127, t128, t129, t13, t130, t131, t132;
    int t133, t134, t135, t136, t137, t138, t139, t14, t140, t141, t142, t143;
    int t144, t145, t146, t147, t148, t149, t150, t151, t152, t153, t154, t155;
    int t156, t157, t158, t159, t16, t160, t161, t162, t163, t164, t17, t18;
    int t2, t20, t21, t22, t23, t24, t25, t26, t27, t28, t29, t3;
    int t30, t31, t32, t33, t34, t35, t36, t37, t38, t39, t4, t40;
    int t41, t42, t43, t44, t45, t46, t47, t49, t5, t50, t51, t52;
    int t53, t54, t55, t56, t58, t59, t6, t60, t61, t62, t63, t64;
    int t65, t66, t67, t68, t69, t70, t71, t72, t73, t74, t75, t76;
    int t77, t78, t79, t8, t80, t81, t82, t83, t84, t85, t86, t87;
    int t88, t89, t9, t90, t91, t92, t93, t94, t95, t96, t97, t98;
    /**
     * A field read by a stage must already have been written by an earlier stage, or the read sees
     * 0 on a fresh instance or whatever an earlier pass left there.
     */
    int t99, u, v, w, word0, word1, word10, word100, word101, word102, word103, word104;
    int word105, word106, word107, word108, word109, word11, word110, word111, word112, word113, word114, word115;
    int word116, word117, word118, word119, word12, word120, word121, word122, word123, word124, word125, word126;
    int word127, word128, word129, word13, word130, word131, word132, word133, word134, word135, word136, word137;
    int word138, word139, word14, word140, word141, word142, word143, word144, word145, word146, word147, word148;
    int word149, word15, word150, word151, word152, word153, word154, word155, word156, word157, word158, word159;
    int word16, word160, word161, word162, word163, word164, word165, word166, word167, word168, word169, word17;
    int word170, word171, word172, word173, word174, word175, word176, word177, word178, word179, word18, word180;
    int word181, word19, word2, word20, word21, word22, word23, word24, word25, word26, word27, word28;
    int word29, word3, word30, word31, word32, word33, word34, word35, word36, word37, word38, word39;
    int word4, word40, word41, word42, word43, word44, word45, word46, word47, word48, word49, word5;
    int word50, word51, word52, word53, word54, word55, word56, word57, word58, word59, word6, word60;
    int word61, word62, word63, word64, word65, word66, word67, word68, word69, word7, word70, word71;
    int word72, word73, word74, word75, word76, word77, word78, word79, word8, word80, word81, word82;
    int word83, word84, word85, word86, word87, word88, word89, word9, word90, word91, word92, word93;
    /**
     * A word with its top lane set is negative as an int, for example 0x80000000 is -2147483648;
     * >>> shifts zero lanes in, while >> copies the top lane.
     */
    int word94, word95, word96, word97, word98, word99, x, y, z;
}
