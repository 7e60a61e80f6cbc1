/*
 * Runs one fixed, branch-free boolean circuit over integer fields of a shared BitsliceState,
 * updating them in place through a straight line of AND, OR, XOR and AND-NOT steps. Java's bitwise
 * operators act on every bit position independently, so each bit position of the fields is
 * evaluated as a separate lane of the same circuit. Only the state reference given to the
 * constructor is kept, and transform changes that object's fields directly. Many fields serve in
 * turn as inputs, scratch and outputs, so the order of statements carries meaning: a field yields
 * its old value only until the line that overwrites it.
 */
package unnamed;

/**
 * Its only effect is the in-place update of the state passed to the constructor, so two processors
 * built on one state object act on the same fields.
 */
final class StateBlockProcessor implements BlockTransform {

	/**
	 * Assigned only in the constructor within this class; transform changes the fields of the
	 * referenced object, never the reference itself.
	 */
	private BitsliceState state;

	/**
	 * Keeps the reference rather than copying the state. A null state is accepted here and only
	 * fails at the first field access in transform.
	 */
	StateBlockProcessor(final BitsliceState state) {
		this.state = state;
	}

	/**
	 * Runs a fixed boolean circuit over the bitsliced words held in the shared state.
	 * The block buffers are not read or written here.
	 */
	@Override
	public final void transform(final byte[] input, final byte[] output) {
		// slice67 and slice34 are read here with their incoming values; slice67 becomes scratch
		// soon after and slice34 is XOR-updated much later, so this chain has to run first.
		state.slice67 = state.slice67 & ~state.slice34;
		state.slice67 = state.slice139 ^ state.slice67;
		state.slice67 = state.slice105 | state.slice67;
		state.slice67 = state.slice69 ^ state.slice67;
		// The incoming slice64 is consumed here and passed into slice45; slice64 is reused as
		// scratch shortly after, so its original value survives only inside slice45.
		state.slice64 = state.slice67 ^ state.slice64;
		state.slice45 = state.slice64 ^ state.slice45;
		// slice114 and slice96 are consumed with their incoming values before being recycled;
		// slice10 and slice2 are also read here before their own updates later in the method.
		state.slice114 = state.slice2 | state.slice114;
		state.slice114 = state.slice94 ^ state.slice114;
		state.slice114 = state.slice114 | state.slice34;
		state.slice114 = state.slice152 ^ state.slice114;
		state.slice96 = state.slice114 ^ state.slice96;
		state.slice96 = state.slice10 & state.slice96;
		state.slice96 = state.slice141 ^ state.slice96;
		// The result is XORed into slice43, which is not written again in this method and later
		// gates the slice161, slice130, slice76 and slice33 terms.
		state.slice43 = state.slice96 ^ state.slice43;
		state.slice78 = state.slice116 ^ state.slice78;
		// slice30 is updated from slice78 before slice78 is reused, and this value of slice30 is
		// paired with slice0 in and, or, xor and both and-not forms in the block that follows.
		state.slice30 = state.slice78 ^ state.slice30;
		state.slice78 = state.slice30 & state.slice0;
		state.slice116 = state.slice62 & ~state.slice78;
		// slice96 and slice141 both start from slice62 & slice78; each then follows its own path.
		state.slice96 = state.slice62 & state.slice78;
		state.slice141 = state.slice62 & state.slice78;
		state.slice141 = state.slice54 & ~state.slice141;
		state.slice114 = state.slice54 & state.slice78;
		// slice152 holds slice0 & ~slice78 only until the next few lines have read it; it is then
		// overwritten by a masked copy of itself.
		state.slice152 = state.slice0 & ~state.slice78;
		// slice94, slice64 and slice67 all begin as slice62 & ~slice152 and then diverge.
		state.slice94 = state.slice62 & ~state.slice152;
		state.slice64 = state.slice62 & ~state.slice152;
		state.slice64 = state.slice30 ^ state.slice64;
		state.slice67 = state.slice62 & ~state.slice152;
		state.slice67 = state.slice78 ^ state.slice67;
		state.slice67 = state.slice67 | state.slice54;
		// This line reads its own previous value, and after it slice152 no longer equals slice0 &
		// ~slice78, which is why the three copies above come first.
		state.slice152 = state.slice62 & ~state.slice152;
		// slice160, slice163, slice108 and slice59 still hold their incoming values here; each is
		// overwritten later in the method.
		state.slice69 = state.slice30 | state.slice160;
		state.slice69 = state.slice163 ^ state.slice69;
		state.slice69 = state.slice69 ^ state.slice38;
		state.slice139 = state.slice108 & ~state.slice30;
		state.slice139 = state.slice139 & state.slice38;
		state.slice139 = state.slice163 ^ state.slice139;
		state.slice139 = state.slice139 & ~state.slice6;
		// slice139 takes slice69 as it stands after the first chain, and slice69 is rebuilt on the
		// next line, so this read must stay ahead of that assignment.
		state.slice139 = state.slice69 ^ state.slice139;
		state.slice69 = state.slice160 & ~state.slice30;
		state.slice69 = state.slice59 ^ state.slice69;
		state.slice69 = state.slice69 & state.slice38;
		// slice30 | slice0 is read by slice87, slice111, slice162 and slice116 before slice97 is
		// replaced with slice116 ^ slice54; moving that replacement earlier would change all four.
		state.slice97 = state.slice30 | state.slice0;
		state.slice87 = state.slice62 & ~state.slice97;
		state.slice87 = state.slice97 ^ state.slice87;
		state.slice87 = state.slice54 & ~state.slice87;
		state.slice111 = state.slice62 & state.slice97;
		state.slice111 = state.slice30 ^ state.slice111;
		// slice114 still holds slice54 & slice78 here; it takes in slice111 before slice111 is
		// narrowed by slice54.
		state.slice114 = state.slice111 ^ state.slice114;
		state.slice114 = state.slice38 | state.slice114;
		state.slice111 = state.slice54 & state.slice111;
		state.slice162 = state.slice97 | state.slice54;
		state.slice116 = state.slice97 ^ state.slice116;
		state.slice97 = state.slice116 ^ state.slice54;
		// slice30 & ~slice0 feeds slice152, slice111, slice130, slice96 and slice116 before
		// slice18 is itself masked by slice62 and XORed with slice30 ^ slice0.
		state.slice18 = state.slice30 & ~state.slice0;
		state.slice152 = state.slice18 ^ state.slice152;
		state.slice152 = state.slice152 & ~state.slice54;
		// slice153 is read with its incoming value here and again when slice66 is rebuilt; it
		// becomes scratch only in the slice9 block.
		state.slice152 = state.slice153 ^ state.slice152;
		state.slice130 = state.slice18 ^ state.slice62;
		state.slice111 = state.slice130 ^ state.slice111;
		state.slice130 = state.slice18 & ~state.slice54;
		state.slice130 = state.slice116 ^ state.slice130;
		state.slice130 = state.slice38 | state.slice130;
		state.slice96 = state.slice18 ^ state.slice96;
		state.slice116 = state.slice62 & state.slice18;
		state.slice116 = state.slice78 ^ state.slice116;
		state.slice116 = state.slice54 & ~state.slice116;
		state.slice116 = state.slice96 ^ state.slice116;
		state.slice116 = state.slice116 & ~state.slice38;
		state.slice116 = state.slice97 ^ state.slice116;
		state.slice18 = state.slice62 & state.slice18;
		// slice97 is recycled again, now as slice30 ^ slice0, so slice18 becomes slice30 ^ slice0
		// ^ (slice62 & slice30 & ~slice0).
		state.slice97 = state.slice30 ^ state.slice0;
		state.slice18 = state.slice97 ^ state.slice18;
		state.slice67 = state.slice18 ^ state.slice67;
		state.slice67 = state.slice67 & ~state.slice38;
		state.slice96 = state.slice62 & state.slice97;
		state.slice96 = state.slice78 ^ state.slice96;
		state.slice99 = state.slice62 & ~state.slice97;
		state.slice99 = state.slice78 ^ state.slice99;
		// (slice60 & ~slice30) ^ slice60 equals slice60 & slice30: a lane with slice60=1,
		// slice30=0 gives 1 ^ 1 = 0, and a lane with both set gives 0 ^ 1 = 1.
		state.slice78 = state.slice60 & ~state.slice30;
		state.slice78 = state.slice60 ^ state.slice78;
		state.slice78 = state.slice78 & state.slice38;
		// These three steps form a per-lane select. With t = slice30 ^ slice78, slice30 ^ (t &
		// ~slice6) yields slice30 where slice6 is 1 and slice78 where it is 0; for slice30=1,
		// slice78=0, slice6=0 we get t=1 and a result of 0, the slice78 value.
		state.slice78 = state.slice30 ^ state.slice78;
		state.slice78 = state.slice78 & ~state.slice6;
		state.slice78 = state.slice30 ^ state.slice78;
		state.slice78 = state.slice14 & ~state.slice78;
		// slice0 & ~slice30 completes the set of two-input products of slice0 and slice30, and it
		// is masked by slice62 or slice54 several times below.
		state.slice147 = state.slice0 & ~state.slice30;
		state.slice144 = state.slice62 & state.slice147;
		state.slice66 = state.slice54 & ~state.slice144;
		state.slice66 = state.slice64 ^ state.slice66;
		state.slice66 = state.slice38 | state.slice66;
		state.slice66 = state.slice111 ^ state.slice66;
		state.slice144 = state.slice54 & state.slice144;
		state.slice144 = state.slice99 ^ state.slice144;
		state.slice99 = state.slice62 & state.slice147;
		state.slice99 = state.slice97 ^ state.slice99;
		state.slice141 = state.slice99 ^ state.slice141;
		state.slice141 = state.slice38 | state.slice141;
		// slice99 was just XORed with slice97, so the slice62 & slice147 product is formed again;
		// XORing it with slice147 leaves slice147 & ~slice62.
		state.slice99 = state.slice62 & state.slice147;
		state.slice99 = state.slice147 ^ state.slice99;
		state.slice99 = state.slice54 & state.slice99;
		state.slice99 = state.slice18 ^ state.slice99;
		state.slice130 = state.slice99 ^ state.slice130;
		// slice46 is only read in this method; here it decides per lane whether the slice99 ^
		// slice130 difference is added onto slice66.
		state.slice130 = state.slice46 & state.slice130;
		state.slice130 = state.slice66 ^ state.slice130;
		// XORed into slice121, which at once changes slice161, slice76 and slice130 and later
		// gates terms in the slice29 and slice51 groups; slice157 is still its incoming value in
		// the OR below.
		state.slice121 = state.slice130 ^ state.slice121;
		state.slice161 = state.slice121 | state.slice161;
		state.slice76 = state.slice76 & ~state.slice121;
		state.slice130 = state.slice121 | state.slice157;
		state.slice66 = state.slice54 & state.slice147;
		state.slice66 = state.slice153 ^ state.slice66;
		state.slice66 = state.slice66 & ~state.slice38;
		state.slice66 = state.slice144 ^ state.slice66;
		state.slice66 = state.slice46 & ~state.slice66;
		state.slice66 = state.slice116 ^ state.slice66;
		// slice9 is not written again after this line. Together with slice134 it is combined in
		// several two-input forms masked by slice115 and slice89, fields this method only reads,
		// mirroring the slice30/slice0 block.
		state.slice9 = state.slice66 ^ state.slice9;
		state.slice66 = state.slice9 & state.slice134;
		// slice116 and slice144 start equal; slice116 is next read in the slice74 XOR and slice144
		// in the slice151 XOR.
		state.slice116 = state.slice66 & ~state.slice115;
		state.slice144 = state.slice66 & ~state.slice115;
		state.slice137 = state.slice66 ^ state.slice137;
		state.slice66 = state.slice9 & ~state.slice134;
		state.slice153 = state.slice66 & ~state.slice115;
		state.slice153 = state.slice66 ^ state.slice153;
		state.slice99 = state.slice66 ^ state.slice115;
		state.slice18 = state.slice89 & ~state.slice99;
		state.slice97 = state.slice89 & state.slice99;
		state.slice97 = state.slice137 ^ state.slice97;
		state.slice66 = state.slice66 & state.slice89;
		state.slice66 = state.slice153 ^ state.slice66;
		state.slice153 = state.slice134 ^ state.slice9;
		state.slice137 = state.slice153 & ~state.slice89;
		// slice151 keeps its incoming value XORed with slice134 ^ slice9, and slice89 then splits
		// it into slice111 and slice64.
		state.slice151 = state.slice153 ^ state.slice151;
		state.slice111 = state.slice89 & state.slice151;
		state.slice64 = state.slice89 & ~state.slice151;
		state.slice64 = state.slice9 ^ state.slice64;
		state.slice74 = state.slice134 | state.slice9;
		state.slice124 = state.slice74 & ~state.slice9;
		state.slice143 = state.slice89 | state.slice124;
		state.slice143 = state.slice99 ^ state.slice143;
		// slice164 is read with its incoming value here; the term it then holds is finished much
		// later, first by clearing slice96 lanes and then slice63 lanes, before going into
		// slice30.
		state.slice164 = state.slice124 ^ state.slice164;
		state.slice124 = state.slice164 & state.slice89;
		state.slice124 = state.slice9 ^ state.slice124;
		state.slice164 = state.slice164 & state.slice89;
		state.slice116 = state.slice74 ^ state.slice116;
		state.slice164 = state.slice116 ^ state.slice164;
		state.slice86 = state.slice74 ^ state.slice86;
		state.slice86 = state.slice86 & ~state.slice89;
		state.slice116 = state.slice9 & ~state.slice115;
		state.slice116 = state.slice134 ^ state.slice116;
		state.slice116 = state.slice116 & ~state.slice89;
		state.slice116 = state.slice151 ^ state.slice116;
		// slice151 is overwritten only after slice111, slice64 and slice116 have read its previous
		// value.
		state.slice151 = state.slice134 & ~state.slice9;
		state.slice144 = state.slice151 ^ state.slice144;
		state.slice18 = state.slice144 ^ state.slice18;
		state.slice144 = state.slice151 & ~state.slice115;
		state.slice144 = state.slice74 ^ state.slice144;
		state.slice111 = state.slice144 ^ state.slice111;
		state.slice137 = state.slice144 ^ state.slice137;
		state.slice151 = state.slice151 & ~state.slice115;
		state.slice151 = state.slice9 ^ state.slice151;
		// slice158 gets a partial result now, is ORed with slice96 later, and is finally masked by
		// slice63 and XORed with slice18 before going into slice40.
		state.slice158 = state.slice151 ^ state.slice158;
		state.slice151 = state.slice9 ^ state.slice115;
		state.slice151 = state.slice89 | state.slice151;
		state.slice151 = state.slice153 ^ state.slice151;
		// slice94 still holds slice62 & ~slice152 from the first block; it is finished here and
		// added into slice67 before being reused for the select below.
		state.slice94 = state.slice147 ^ state.slice94;
		state.slice94 = state.slice54 & state.slice94;
		state.slice94 = state.slice96 ^ state.slice94;
		state.slice67 = state.slice94 ^ state.slice67;
		// (slice126 ^ slice30) & ~slice38, XORed back onto the incoming slice126, selects slice126
		// in lanes where slice38 is 1 and slice30 where it is 0.
		state.slice94 = state.slice126 ^ state.slice30;
		state.slice94 = state.slice94 & ~state.slice38;
		state.slice94 = state.slice126 ^ state.slice94;
		state.slice94 = state.slice6 | state.slice94;
		state.slice126 = state.slice60 & ~state.slice30;
		state.slice65 = state.slice126 ^ state.slice65;
		state.slice65 = state.slice6 | state.slice65;
		// slice96 is rebuilt from slice126 and the still-incoming slice163, gated by slice6 and
		// slice14, and then combined with slice139 from the first block.
		state.slice96 = state.slice126 & state.slice38;
		state.slice96 = state.slice163 ^ state.slice96;
		state.slice96 = state.slice6 | state.slice96;
		state.slice96 = state.slice126 ^ state.slice96;
		state.slice96 = state.slice14 & state.slice96;
		state.slice96 = state.slice139 ^ state.slice96;
		// slice33 is read here with its incoming value and becomes scratch from the slice12 block
		// onward. The finished slice96 is then paired with slice41, masked by slice57 and slice3,
		// which this method never writes.
		state.slice96 = state.slice96 ^ state.slice33;
		// Finishes the slice164 term from the slice9 block by clearing lanes where slice96 is set.
		state.slice164 = state.slice164 & ~state.slice96;
		state.slice164 = state.slice137 ^ state.slice164;
		// slice96 & ~slice41, slice41 | slice96, slice96 & slice41 and slice41 ^ slice96 are each
		// formed below and masked by slice57 and slice3.
		state.slice137 = state.slice96 & ~state.slice41;
		state.slice139 = state.slice57 & state.slice137;
		state.slice137 = state.slice137 ^ state.slice57;
		// slice13's first update; it is masked by slice49 and extended further before being XORed
		// into slice36.
		state.slice13 = state.slice137 ^ state.slice13;
		state.slice158 = state.slice158 | state.slice96;
		state.slice137 = state.slice41 | state.slice96;
		state.slice126 = state.slice57 & ~state.slice137;
		state.slice126 = state.slice96 ^ state.slice126;
		state.slice126 = state.slice126 & state.slice3;
		state.slice163 = state.slice57 & state.slice137;
		state.slice147 = state.slice57 & ~state.slice137;
		state.slice153 = state.slice3 & ~state.slice147;
		state.slice153 = state.slice128 ^ state.slice153;
		// (slice41 | slice96) & ~slice96 reduces to slice41 & ~slice96; the incoming slice128 was
		// read just above, before this overwrite.
		state.slice128 = state.slice137 & ~state.slice96;
		state.slice144 = state.slice137 ^ state.slice57;
		state.slice74 = state.slice3 | state.slice144;
		state.slice131 = state.slice137 ^ state.slice131;
		state.slice126 = state.slice131 ^ state.slice126;
		state.slice131 = state.slice96 & state.slice41;
		state.slice99 = state.slice3 | state.slice131;
		state.slice100 = state.slice131 ^ state.slice57;
		state.slice100 = state.slice100 ^ state.slice3;
		// With slice131 = slice96 & slice41, slice96 & ~slice131 reduces to slice96 & ~slice41,
		// the same value as the first product of this block.
		state.slice138 = state.slice96 & ~state.slice131;
		state.slice139 = state.slice138 ^ state.slice139;
		// slice72 and slice150 are read with their incoming values and then turned into scratch;
		// slice72 is completed once slice49 is known.
		state.slice72 = state.slice138 ^ state.slice72;
		state.slice72 = state.slice3 | state.slice72;
		state.slice72 = state.slice57 ^ state.slice72;
		state.slice150 = state.slice138 ^ state.slice150;
		state.slice138 = state.slice3 & ~state.slice150;
		state.slice106 = state.slice41 ^ state.slice96;
		state.slice163 = state.slice106 ^ state.slice163;
		state.slice163 = state.slice3 | state.slice163;
		state.slice155 = state.slice57 & state.slice106;
		state.slice155 = state.slice131 ^ state.slice155;
		state.slice155 = state.slice155 & ~state.slice3;
		state.slice155 = state.slice150 ^ state.slice155;
		// slice150 is rebuilt only after slice138 and slice155 have read its previous form.
		state.slice150 = state.slice57 & state.slice106;
		state.slice150 = state.slice128 ^ state.slice150;
		state.slice150 = state.slice3 & ~state.slice150;
		state.slice106 = state.slice57 & ~state.slice106;
		state.slice106 = state.slice137 ^ state.slice106;
		state.slice106 = state.slice3 | state.slice106;
		state.slice106 = state.slice147 ^ state.slice106;
		// slice79 is XOR-updated with slice96 and feeds slice163 and slice127; slice127 is read
		// once more in the slice49 stage before becoming scratch.
		state.slice79 = state.slice96 ^ state.slice79;
		state.slice163 = state.slice79 ^ state.slice163;
		state.slice127 = state.slice79 ^ state.slice127;
		// The remaining slice9-block results are finished here by masking with slice96; slice124,
		// slice18, slice64, slice111 and slice86 are then read again in the slice63 stage.
		state.slice124 = state.slice96 | state.slice124;
		state.slice124 = state.slice66 ^ state.slice124;
		state.slice66 = state.slice3 & ~state.slice96;
		state.slice66 = state.slice139 ^ state.slice66;
		state.slice18 = state.slice18 & ~state.slice96;
		state.slice18 = state.slice97 ^ state.slice18;
		state.slice64 = state.slice64 & ~state.slice96;
		state.slice64 = state.slice151 ^ state.slice64;
		state.slice151 = state.slice57 & ~state.slice96;
		state.slice151 = state.slice96 ^ state.slice151;
		state.slice150 = state.slice151 ^ state.slice150;
		state.slice151 = state.slice3 | state.slice151;
		state.slice111 = state.slice111 & ~state.slice96;
		state.slice111 = state.slice116 ^ state.slice111;
		state.slice86 = state.slice96 | state.slice86;
		state.slice86 = state.slice143 ^ state.slice86;
		// slice75, slice59, slice108 and slice160 give up their incoming values in this group,
		// each read against slice30 before being overwritten.
		state.slice143 = state.slice75 & ~state.slice30;
		state.slice143 = state.slice59 ^ state.slice143;
		state.slice59 = state.slice143 & state.slice38;
		state.slice71 = state.slice143 ^ state.slice71;
		state.slice143 = state.slice108 & ~state.slice30;
		state.slice143 = state.slice160 ^ state.slice143;
		state.slice59 = state.slice143 ^ state.slice59;
		state.slice59 = state.slice6 | state.slice59;
		state.slice75 = state.slice75 & ~state.slice30;
		state.slice75 = state.slice108 ^ state.slice75;
		state.slice75 = state.slice75 & state.slice38;
		// slice30 ^ slice62 closes the slice162, slice141, slice87 and slice114 terms left open by
		// the first block; slice114 is then gated by slice46 and added into slice11.
		state.slice160 = state.slice30 ^ state.slice62;
		state.slice162 = state.slice160 ^ state.slice162;
		state.slice141 = state.slice162 ^ state.slice141;
		state.slice87 = state.slice160 ^ state.slice87;
		state.slice114 = state.slice87 ^ state.slice114;
		state.slice114 = state.slice46 & ~state.slice114;
		state.slice114 = state.slice67 ^ state.slice114;
		// slice11 is written only here and read once later, as a mask on slice160 in the slice35
		// group.
		state.slice11 = state.slice114 ^ state.slice11;
		state.slice114 = state.slice30 | state.slice60;
		// slice92 and slice22 are read with their incoming values here; slice92 becomes scratch in
		// the slice61 block and slice22 is XOR-updated much later.
		state.slice114 = state.slice92 ^ state.slice114;
		state.slice69 = state.slice114 ^ state.slice69;
		state.slice75 = state.slice114 ^ state.slice75;
		state.slice59 = state.slice75 ^ state.slice59;
		state.slice75 = state.slice30 | state.slice60;
		state.slice75 = state.slice22 ^ state.slice75;
		state.slice75 = state.slice75 & ~state.slice38;
		state.slice75 = state.slice6 | state.slice75;
		state.slice75 = state.slice69 ^ state.slice75;
		state.slice75 = state.slice14 & ~state.slice75;
		state.slice69 = state.slice30 | state.slice108;
		state.slice69 = state.slice38 & state.slice69;
		state.slice69 = state.slice143 ^ state.slice69;
		state.slice94 = state.slice69 ^ state.slice94;
		state.slice78 = state.slice94 ^ state.slice78;
		// slice29 takes the slice30 group's output and is not written again; from here on it is
		// paired with slice45 and slice121.
		state.slice29 = state.slice78 ^ state.slice29;
		// slice78 is reused for slice45 ^ slice29, and slice45 is still the value set at the top
		// of the method.
		state.slice78 = state.slice45 ^ state.slice29;
		// slice95 and slice145 are split by slice121 into complementary and-not halves, and
		// slice113 and slice107 are added to those halves; the sums go into slice34, slice149,
		// slice62 and slice52.
		state.slice95 = state.slice29 | state.slice95;
		state.slice95 = state.slice73 ^ state.slice95;
		state.slice73 = state.slice95 & ~state.slice121;
		state.slice95 = state.slice121 & ~state.slice95;
		state.slice113 = state.slice113 & ~state.slice29;
		state.slice113 = state.slice110 ^ state.slice113;
		state.slice73 = state.slice113 ^ state.slice73;
		// slice34 changes only here; the first chain of the method saw the incoming value, while
		// the slice26 and slice105 groups see this one.
		state.slice34 = state.slice73 ^ state.slice34;
		state.slice95 = state.slice113 ^ state.slice95;
		state.slice149 = state.slice95 ^ state.slice149;
		state.slice145 = state.slice145 & ~state.slice29;
		state.slice145 = state.slice85 ^ state.slice145;
		state.slice85 = state.slice145 & ~state.slice121;
		state.slice145 = state.slice121 & ~state.slice145;
		// These products of slice45 and slice29, with slice37 as mask, prepare the slice53 stage.
		// (slice29 | slice45) & ~slice29 reduces to slice45 & ~slice29, equal to slice95, and
		// slice29 & ~slice110 equals slice29 & ~slice45, as does slice145.
		state.slice95 = state.slice45 & ~state.slice29;
		state.slice113 = state.slice95 & ~state.slice37;
		state.slice73 = state.slice95 & ~state.slice37;
		state.slice110 = state.slice45 & state.slice29;
		state.slice94 = state.slice29 & ~state.slice110;
		state.slice69 = state.slice37 | state.slice94;
		state.slice143 = state.slice29 | state.slice45;
		state.slice143 = state.slice143 & ~state.slice29;
		state.slice107 = state.slice29 | state.slice107;
		state.slice107 = state.slice120 ^ state.slice107;
		state.slice85 = state.slice107 ^ state.slice85;
		// slice62 is updated here and not read again in this method, so all of its uses as a mask
		// above saw the incoming value.
		state.slice62 = state.slice85 ^ state.slice62;
		state.slice145 = state.slice107 ^ state.slice145;
		state.slice52 = state.slice145 ^ state.slice52;
		state.slice145 = state.slice29 & ~state.slice45;
		// slice122 takes in slice30 and, through slice68 and slice152, the first block's remaining
		// terms; the result gated by slice46 goes into slice61.
		state.slice122 = state.slice30 ^ state.slice122;
		state.slice68 = state.slice122 ^ state.slice68;
		state.slice68 = state.slice68 & ~state.slice38;
		state.slice68 = state.slice152 ^ state.slice68;
		state.slice68 = state.slice46 & state.slice68;
		state.slice68 = state.slice141 ^ state.slice68;
		// slice61 is written only here and is paired with slice15 and slice23 in the block below,
		// with slice31, slice7 and slice39 as masks.
		state.slice61 = state.slice68 ^ state.slice61;
		state.slice68 = state.slice31 | state.slice61;
		// slice141 and slice152 start as the same slice15 & ~slice61, and slice15 & slice61 is
		// recomputed several times below, one copy for each path.
		state.slice141 = state.slice15 & ~state.slice61;
		state.slice152 = state.slice15 & ~state.slice61;
		state.slice122 = state.slice15 & state.slice61;
		state.slice122 = state.slice31 & ~state.slice122;
		state.slice133 = state.slice61 ^ state.slice133;
		// slice120 = slice61 & ~(slice61 & ~slice23) reduces to slice61 & slice23, which slice67
		// below recomputes directly.
		state.slice107 = state.slice61 & ~state.slice23;
		state.slice85 = state.slice15 & state.slice107;
		state.slice120 = state.slice61 & ~state.slice107;
		state.slice114 = state.slice31 & ~state.slice120;
		state.slice92 = state.slice15 & ~state.slice107;
		state.slice92 = state.slice107 ^ state.slice92;
		state.slice67 = state.slice61 & state.slice23;
		state.slice87 = state.slice67 ^ state.slice15;
		state.slice68 = state.slice87 ^ state.slice68;
		state.slice87 = state.slice87 & state.slice31;
		state.slice160 = state.slice15 & state.slice61;
		state.slice162 = state.slice15 & ~state.slice61;
		state.slice162 = state.slice162 & state.slice31;
		// The incoming slice140 is consumed here before slice140 is overwritten two lines later.
		state.slice162 = state.slice140 ^ state.slice162;
		state.slice162 = state.slice7 & ~state.slice162;
		state.slice140 = state.slice15 & ~state.slice61;
		state.slice140 = state.slice107 ^ state.slice140;
		state.slice107 = state.slice15 & state.slice61;
		state.slice107 = state.slice67 ^ state.slice107;
		state.slice116 = state.slice107 & state.slice31;
		state.slice97 = state.slice107 & ~state.slice31;
		state.slice97 = state.slice107 ^ state.slice97;
		state.slice97 = state.slice7 & state.slice97;
		// Lanes where slice39 is set are forced to 1 before the later XOR with slice139 and the
		// update of slice32.
		state.slice97 = state.slice39 | state.slice97;
		state.slice107 = state.slice15 & state.slice61;
		state.slice139 = state.slice15 & ~state.slice61;
		state.slice139 = state.slice67 ^ state.slice139;
		state.slice139 = state.slice139 & state.slice31;
		state.slice139 = state.slice133 ^ state.slice139;
		state.slice139 = state.slice7 & state.slice139;
		// slice133 is overwritten only after its incoming value has been added into slice139 just
		// above.
		state.slice133 = state.slice23 ^ state.slice61;
		state.slice107 = state.slice133 ^ state.slice107;
		state.slice107 = state.slice107 & ~state.slice31;
		state.slice107 = state.slice140 ^ state.slice107;
		state.slice67 = state.slice15 & ~state.slice133;
		state.slice67 = state.slice67 & state.slice31;
		state.slice141 = state.slice133 ^ state.slice141;
		state.slice116 = state.slice141 ^ state.slice116;
		state.slice116 = state.slice7 & state.slice116;
		state.slice116 = state.slice68 ^ state.slice116;
		state.slice87 = state.slice133 ^ state.slice87;
		// slice136 is XOR-updated and read once, as the last term of slice122, before the slice51
		// group reuses it as scratch.
		state.slice136 = state.slice87 ^ state.slice136;
		// slice110 = slice45 & slice29 comes from the slice29 steps; this slice87 is completed in
		// the slice53 stage.
		state.slice87 = state.slice61 & ~state.slice110;
		state.slice133 = state.slice23 & ~state.slice61;
		state.slice68 = state.slice31 & ~state.slice133;
		state.slice68 = state.slice140 ^ state.slice68;
		state.slice68 = state.slice7 & state.slice68;
		state.slice152 = state.slice133 ^ state.slice152;
		state.slice140 = state.slice31 & ~state.slice152;
		state.slice140 = state.slice120 ^ state.slice140;
		state.slice68 = state.slice140 ^ state.slice68;
		state.slice68 = state.slice68 & ~state.slice39;
		state.slice68 = state.slice116 ^ state.slice68;
		// slice50 is written only here and later masks many slice4 and slice26 products.
		state.slice50 = state.slice68 ^ state.slice50;
		state.slice152 = state.slice31 & ~state.slice152;
		state.slice152 = state.slice92 ^ state.slice152;
		state.slice162 = state.slice152 ^ state.slice162;
		state.slice152 = state.slice133 | state.slice61;
		state.slice160 = state.slice152 ^ state.slice160;
		state.slice122 = state.slice160 ^ state.slice122;
		state.slice122 = state.slice7 & state.slice122;
		state.slice122 = state.slice114 ^ state.slice122;
		// ORing with slice39 forces those lanes to 1 before slice136 and slice28 are added;
		// slice122 is then final and feeds the slice6 group.
		state.slice122 = state.slice122 | state.slice39;
		state.slice122 = state.slice136 ^ state.slice122;
		state.slice122 = state.slice122 ^ state.slice28;
		state.slice85 = state.slice152 ^ state.slice85;
		state.slice67 = state.slice85 ^ state.slice67;
		state.slice139 = state.slice67 ^ state.slice139;
		state.slice139 = state.slice139 & ~state.slice39;
		state.slice139 = state.slice162 ^ state.slice139;
		// slice54 is written only here, after its uses as a mask in the first block, and is read
		// again in the slice0 group.
		state.slice54 = state.slice139 ^ state.slice54;
		state.slice139 = state.slice15 & state.slice133;
		state.slice139 = state.slice133 ^ state.slice139;
		state.slice139 = state.slice7 & ~state.slice139;
		state.slice139 = state.slice107 ^ state.slice139;
		state.slice97 = state.slice139 ^ state.slice97;
		// slice32 is written only here and later gates the slice16 and slice0 products.
		state.slice32 = state.slice97 ^ state.slice32;
		// slice30 here is still the value set near the top; this is the last use of the incoming
		// slice108.
		state.slice108 = state.slice108 & ~state.slice30;
		state.slice108 = state.slice60 ^ state.slice108;
		state.slice108 = state.slice108 & state.slice38;
		state.slice108 = state.slice6 | state.slice108;
		state.slice108 = state.slice71 ^ state.slice108;
		state.slice75 = state.slice108 ^ state.slice75;
		// slice55 is written only here and gates lanes in the slice63 block; slice48 and slice91
		// are combined with it from their incoming values.
		state.slice55 = state.slice75 ^ state.slice55;
		state.slice48 = state.slice48 & ~state.slice55;
		state.slice91 = state.slice55 & ~state.slice91;
		state.slice75 = state.slice30 | state.slice60;
		state.slice75 = state.slice38 & ~state.slice75;
		state.slice65 = state.slice75 ^ state.slice65;
		state.slice65 = state.slice14 & state.slice65;
		state.slice65 = state.slice59 ^ state.slice65;
		// slice51 is written only here; with slice5, slice27 and slice121 it drives the group
		// below, and it goes into slice142 at once.
		state.slice51 = state.slice65 ^ state.slice51;
		state.slice142 = state.slice51 ^ state.slice142;
		// slice5 | slice51 is read by slice59 and by slice65's own OR with slice27 before slice65
		// is rebuilt below.
		state.slice65 = state.slice5 | state.slice51;
		state.slice59 = state.slice27 | state.slice65;
		state.slice59 = state.slice121 | state.slice59;
		state.slice65 = state.slice27 | state.slice65;
		state.slice75 = state.slice51 & ~state.slice5;
		state.slice108 = state.slice75 & ~state.slice27;
		state.slice71 = state.slice75 & ~state.slice121;
		state.slice97 = state.slice75 ^ state.slice27;
		state.slice97 = state.slice97 ^ state.slice121;
		state.slice139 = state.slice51 & ~state.slice75;
		state.slice107 = state.slice121 | state.slice139;
		state.slice107 = state.slice51 ^ state.slice107;
		state.slice133 = state.slice139 ^ state.slice27;
		state.slice133 = state.slice133 & ~state.slice121;
		// The incoming slice157, already read once to form slice130, is read a last time here
		// before being rebuilt from slice27 and slice75.
		state.slice133 = state.slice157 ^ state.slice133;
		state.slice65 = state.slice139 ^ state.slice65;
		state.slice65 = state.slice65 & ~state.slice121;
		state.slice65 = state.slice51 ^ state.slice65;
		state.slice139 = state.slice75 & ~state.slice27;
		state.slice157 = state.slice27 | state.slice75;
		// slice76 is finished in three stages: slice121 lanes cleared, this XOR, and later an OR
		// with slice35, a mix with slice107 and a gate by slice43.
		state.slice76 = state.slice157 ^ state.slice76;
		state.slice157 = state.slice51 & ~state.slice27;
		// slice162, slice67 and slice75 are reused for slice51 & slice5, slice5 ^ slice51 and
		// slice5 & ~slice51; products such as slice67 & ~slice27 are recomputed for each consumer.
		state.slice162 = state.slice51 & state.slice5;
		state.slice67 = state.slice5 ^ state.slice51;
		state.slice85 = state.slice67 & ~state.slice27;
		state.slice85 = state.slice162 ^ state.slice85;
		// slice161 is XOR-updated after its OR with slice121; it is finished in the slice35 group
		// and then added into slice6.
		state.slice161 = state.slice85 ^ state.slice161;
		state.slice85 = state.slice67 & ~state.slice27;
		state.slice85 = state.slice75 ^ state.slice85;
		state.slice157 = state.slice67 ^ state.slice157;
		state.slice157 = state.slice121 | state.slice157;
		state.slice75 = state.slice5 & ~state.slice51;
		state.slice162 = state.slice27 | state.slice75;
		state.slice162 = state.slice67 ^ state.slice162;
		state.slice157 = state.slice162 ^ state.slice157;
		state.slice162 = state.slice27 | state.slice75;
		state.slice162 = state.slice5 ^ state.slice162;
		state.slice152 = state.slice121 | state.slice162;
		state.slice71 = state.slice162 ^ state.slice71;
		// With slice75 = slice5 & ~slice51, slice75 | slice51 equals slice5 | slice51.
		state.slice162 = state.slice75 | state.slice51;
		state.slice136 = state.slice162 & ~state.slice27;
		// slice130 and slice59 are extended here and finished in the slice35 group, where they
		// form slice135.
		state.slice130 = state.slice136 ^ state.slice130;
		state.slice59 = state.slice136 ^ state.slice59;
		state.slice136 = state.slice162 & ~state.slice27;
		state.slice136 = state.slice51 ^ state.slice136;
		state.slice152 = state.slice136 ^ state.slice152;
		state.slice136 = state.slice162 & ~state.slice27;
		state.slice136 = state.slice67 ^ state.slice136;
		state.slice136 = state.slice121 | state.slice136;
		state.slice139 = state.slice162 ^ state.slice139;
		state.slice136 = state.slice139 ^ state.slice136;
		state.slice139 = state.slice75 & ~state.slice27;
		state.slice139 = state.slice67 ^ state.slice139;
		state.slice139 = state.slice121 | state.slice139;
		// slice139 ends as slice142 plus a slice121-gated term; no later line writes slice139.
		state.slice139 = state.slice142 ^ state.slice139;
		state.slice108 = state.slice75 ^ state.slice108;
		state.slice108 = state.slice108 ^ state.slice121;
		// slice1 and slice25 are folded from their incoming values with slice17 and slice33, which
		// are also still incoming, before all four become scratch in the slice12 block.
		state.slice1 = state.slice17 & ~state.slice1;
		state.slice25 = state.slice1 & ~state.slice25;
		state.slice25 = state.slice33 & ~state.slice25;
		// slice80 and slice103 give up their incoming values here, and slice63 is read before its
		// own update further down.
		state.slice80 = state.slice25 ^ state.slice80;
		state.slice80 = state.slice80 | state.slice63;
		state.slice80 = state.slice103 ^ state.slice80;
		// slice12 is paired with slice4, slice20, slice112 and slice146 below, masked by slice36
		// and slice28; it is updated once more after the slice63 group.
		state.slice12 = state.slice80 ^ state.slice12;
		state.slice80 = state.slice12 & ~state.slice101;
		state.slice80 = state.slice80 & ~state.slice36;
		state.slice103 = state.slice12 & state.slice4;
		state.slice103 = state.slice20 ^ state.slice103;
		state.slice25 = state.slice4 ^ state.slice12;
		state.slice33 = state.slice12 & ~state.slice112;
		state.slice33 = state.slice112 ^ state.slice33;
		state.slice33 = state.slice33 | state.slice36;
		state.slice1 = state.slice12 & state.slice4;
		state.slice1 = state.slice70 ^ state.slice1;
		state.slice70 = state.slice12 & ~state.slice146;
		state.slice70 = state.slice112 ^ state.slice70;
		state.slice17 = state.slice70 | state.slice36;
		state.slice17 = state.slice25 ^ state.slice17;
		state.slice70 = state.slice70 | state.slice36;
		state.slice70 = state.slice1 ^ state.slice70;
		state.slice70 = state.slice28 | state.slice70;
		state.slice1 = state.slice12 & ~state.slice20;
		state.slice1 = state.slice98 ^ state.slice1;
		state.slice33 = state.slice1 ^ state.slice33;
		// slice104, slice129 and slice146 are each combined with slice12 from their own incoming
		// values before being reused.
		state.slice104 = state.slice12 & state.slice104;
		state.slice104 = state.slice36 | state.slice104;
		state.slice1 = state.slice12 & ~state.slice4;
		state.slice1 = state.slice146 ^ state.slice1;
		state.slice104 = state.slice1 ^ state.slice104;
		state.slice70 = state.slice104 ^ state.slice70;
		state.slice129 = state.slice12 & ~state.slice129;
		state.slice129 = state.slice101 ^ state.slice129;
		state.slice80 = state.slice129 ^ state.slice80;
		state.slice129 = state.slice12 & ~state.slice146;
		state.slice129 = state.slice129 & ~state.slice36;
		state.slice129 = state.slice103 ^ state.slice129;
		state.slice129 = state.slice129 & ~state.slice28;
		state.slice129 = state.slice17 ^ state.slice129;
		state.slice146 = state.slice12 & state.slice146;
		state.slice146 = state.slice112 ^ state.slice146;
		// slice77 and slice88 both take the slice146 term and are gated by slice28, then by
		// slice58, to form slice63, slice53, slice49 and slice35.
		state.slice77 = state.slice146 ^ state.slice77;
		state.slice77 = state.slice28 | state.slice77;
		state.slice77 = state.slice33 ^ state.slice77;
		// slice58 & ~slice77 goes into slice63 here and slice77 & ~slice58 into slice53 later;
		// slice88 is split the same way for slice49 and slice35.
		state.slice33 = state.slice58 & ~state.slice77;
		state.slice33 = state.slice70 ^ state.slice33;
		// slice63 is written only here and is paired with slice31 and slice39 below, with slice55
		// and slice47 as masks.
		state.slice63 = state.slice33 ^ state.slice63;
		state.slice33 = state.slice31 & ~state.slice63;
		state.slice112 = state.slice39 & ~state.slice33;
		state.slice17 = state.slice33 ^ state.slice39;
		state.slice17 = state.slice17 & ~state.slice55;
		state.slice103 = state.slice39 & state.slice33;
		state.slice103 = state.slice103 & ~state.slice55;
		state.slice103 = state.slice33 ^ state.slice103;
		state.slice101 = state.slice31 & ~state.slice33;
		state.slice104 = state.slice39 & ~state.slice101;
		state.slice104 = state.slice101 ^ state.slice104;
		state.slice101 = state.slice39 & ~state.slice101;
		state.slice101 = state.slice55 | state.slice101;
		state.slice1 = state.slice39 & ~state.slice33;
		// slice63 ^ slice31 is combined with slice39 in several forms before slice98 is reset to
		// slice63 & slice31 further down.
		state.slice98 = state.slice63 ^ state.slice31;
		state.slice25 = state.slice39 & state.slice98;
		state.slice25 = state.slice33 ^ state.slice25;
		state.slice142 = state.slice39 & state.slice98;
		state.slice67 = state.slice98 ^ state.slice39;
		state.slice67 = state.slice67 & ~state.slice55;
		state.slice112 = state.slice98 ^ state.slice112;
		state.slice101 = state.slice112 ^ state.slice101;
		state.slice98 = state.slice39 & ~state.slice98;
		state.slice98 = state.slice33 ^ state.slice98;
		// slice48 is completed from its slice55-masked value and gated by slice47; it is added to
		// slice17 below and then into slice124.
		state.slice48 = state.slice98 ^ state.slice48;
		state.slice48 = state.slice47 & ~state.slice48;
		state.slice98 = state.slice63 & state.slice31;
		state.slice98 = state.slice39 & state.slice98;
		state.slice98 = state.slice31 ^ state.slice98;
		state.slice98 = state.slice55 | state.slice98;
		state.slice33 = state.slice39 & ~state.slice63;
		state.slice98 = state.slice33 ^ state.slice98;
		// slice124, slice164, slice111 and slice158 from the slice9 block are finished here with
		// slice63 and go into slice12, slice30, slice26 and slice40.
		state.slice124 = state.slice63 & ~state.slice124;
		state.slice124 = state.slice64 ^ state.slice124;
		state.slice12 = state.slice124 ^ state.slice12;
		state.slice164 = state.slice164 & ~state.slice63;
		state.slice164 = state.slice86 ^ state.slice164;
		// slice30's second and last update; everything above saw the earlier value, while the
		// slice60, slice22 and slice0 products below see this one.
		state.slice30 = state.slice164 ^ state.slice30;
		state.slice164 = state.slice63 | state.slice31;
		state.slice118 = state.slice164 ^ state.slice118;
		state.slice124 = state.slice55 & ~state.slice118;
		state.slice124 = state.slice104 ^ state.slice124;
		state.slice124 = state.slice47 & ~state.slice124;
		state.slice118 = state.slice55 | state.slice118;
		state.slice64 = state.slice55 & ~state.slice164;
		state.slice64 = state.slice112 ^ state.slice64;
		state.slice64 = state.slice47 & state.slice64;
		state.slice112 = state.slice39 & state.slice63;
		state.slice111 = state.slice63 & ~state.slice111;
		state.slice111 = state.slice86 ^ state.slice111;
		state.slice26 = state.slice111 ^ state.slice26;
		state.slice111 = state.slice50 & state.slice26;
		// slice34 and slice26 are combined in xor, and, both and-not forms and or. slice26 |
		// (slice34 & ~slice26) reduces to slice26 | slice34, the same as slice92.
		state.slice86 = state.slice34 ^ state.slice26;
		state.slice33 = state.slice34 & state.slice26;
		state.slice162 = state.slice34 & ~state.slice26;
		state.slice114 = state.slice26 | state.slice162;
		state.slice160 = state.slice26 & ~state.slice34;
		state.slice92 = state.slice26 | state.slice34;
		state.slice68 = state.slice39 & ~state.slice63;
		state.slice68 = state.slice63 ^ state.slice68;
		state.slice116 = state.slice68 & ~state.slice55;
		state.slice158 = state.slice63 & state.slice158;
		state.slice158 = state.slice18 ^ state.slice158;
		state.slice40 = state.slice158 ^ state.slice40;
		// slice123 and slice91 are folded with slice63 and slice47 before slice91 is reset to
		// slice63 & ~slice31.
		state.slice123 = state.slice63 ^ state.slice123;
		state.slice91 = state.slice123 ^ state.slice91;
		state.slice67 = state.slice123 ^ state.slice67;
		state.slice67 = state.slice47 & state.slice67;
		state.slice67 = state.slice91 ^ state.slice67;
		state.slice91 = state.slice63 & ~state.slice31;
		state.slice142 = state.slice91 ^ state.slice142;
		state.slice17 = state.slice142 ^ state.slice17;
		state.slice48 = state.slice17 ^ state.slice48;
		state.slice125 = state.slice91 ^ state.slice125;
		state.slice125 = state.slice125 & ~state.slice55;
		state.slice125 = state.slice25 ^ state.slice125;
		state.slice125 = state.slice47 & state.slice125;
		state.slice125 = state.slice103 ^ state.slice125;
		// ORing with slice89 sets those lanes before the slice112 term is added and the sum goes
		// into slice8.
		state.slice125 = state.slice89 | state.slice125;
		state.slice112 = state.slice91 ^ state.slice112;
		state.slice112 = state.slice47 & ~state.slice112;
		state.slice112 = state.slice101 ^ state.slice112;
		state.slice125 = state.slice112 ^ state.slice125;
		// slice8 is written only here and later gates a slice0 product.
		state.slice8 = state.slice125 ^ state.slice8;
		state.slice125 = state.slice39 & state.slice91;
		state.slice125 = state.slice91 ^ state.slice125;
		state.slice125 = state.slice125 & ~state.slice55;
		state.slice125 = state.slice164 ^ state.slice125;
		state.slice124 = state.slice125 ^ state.slice124;
		state.slice124 = state.slice124 & ~state.slice89;
		state.slice124 = state.slice48 ^ state.slice124;
		// slice58 still holds its incoming value here and in the slice53 and slice49 steps; it is
		// overwritten only in the slice35 step.
		state.slice124 = state.slice124 ^ state.slice58;
		state.slice1 = state.slice91 ^ state.slice1;
		state.slice116 = state.slice1 ^ state.slice116;
		state.slice64 = state.slice116 ^ state.slice64;
		state.slice91 = state.slice31 | state.slice91;
		state.slice116 = state.slice91 ^ state.slice39;
		state.slice116 = state.slice116 & ~state.slice55;
		state.slice116 = state.slice68 ^ state.slice116;
		state.slice116 = state.slice47 & ~state.slice116;
		state.slice116 = state.slice98 ^ state.slice116;
		state.slice116 = state.slice89 | state.slice116;
		state.slice116 = state.slice67 ^ state.slice116;
		// slice60 is written only here; its earlier uses against slice30 saw the incoming value,
		// and the products below use both updated fields.
		state.slice60 = state.slice116 ^ state.slice60;
		state.slice116 = state.slice30 | state.slice60;
		state.slice116 = state.slice60 ^ state.slice116;
		// slice67, slice68 and slice48 all start as slice60 & ~slice30.
		state.slice67 = state.slice60 & ~state.slice30;
		state.slice98 = state.slice60 & ~state.slice122;
		state.slice68 = state.slice60 & ~state.slice30;
		state.slice1 = state.slice30 | state.slice60;
		state.slice48 = state.slice60 & ~state.slice30;
		state.slice91 = state.slice39 & state.slice91;
		state.slice91 = state.slice164 ^ state.slice91;
		state.slice118 = state.slice91 ^ state.slice118;
		state.slice118 = state.slice47 & state.slice118;
		state.slice91 = state.slice55 | state.slice91;
		state.slice91 = state.slice104 ^ state.slice91;
		state.slice118 = state.slice91 ^ state.slice118;
		state.slice118 = state.slice118 & ~state.slice89;
		state.slice118 = state.slice64 ^ state.slice118;
		// slice10 is written only here; the slice2 and slice105 groups read this value, while the
		// masking near the top used the incoming one.
		state.slice10 = state.slice118 ^ state.slice10;
		state.slice77 = state.slice77 & ~state.slice58;
		state.slice77 = state.slice70 ^ state.slice77;
		// slice53 is written only here and is paired with slice29, slice45 and slice110 below,
		// with slice37, slice61 and slice7 as masks.
		state.slice53 = state.slice77 ^ state.slice53;
		state.slice77 = state.slice29 ^ state.slice53;
		state.slice77 = state.slice77 & ~state.slice37;
		state.slice70 = state.slice53 & state.slice110;
		state.slice70 = state.slice70 & ~state.slice37;
		state.slice118 = state.slice53 & state.slice145;
		state.slice118 = state.slice78 ^ state.slice118;
		state.slice118 = state.slice118 & ~state.slice37;
		state.slice64 = state.slice53 & state.slice78;
		state.slice64 = state.slice78 ^ state.slice64;
		state.slice91 = state.slice53 & ~state.slice29;
		state.slice91 = state.slice91 & state.slice37;
		state.slice104 = state.slice53 & ~state.slice45;
		state.slice113 = state.slice104 ^ state.slice113;
		state.slice113 = state.slice61 & state.slice113;
		state.slice104 = state.slice53 & ~state.slice45;
		state.slice104 = state.slice94 ^ state.slice104;
		state.slice118 = state.slice104 ^ state.slice118;
		state.slice113 = state.slice118 ^ state.slice113;
		state.slice113 = state.slice113 | state.slice7;
		state.slice118 = state.slice95 ^ state.slice53;
		state.slice118 = state.slice118 ^ state.slice37;
		state.slice104 = state.slice53 & ~state.slice29;
		state.slice104 = state.slice29 ^ state.slice104;
		state.slice164 = state.slice104 & ~state.slice37;
		state.slice164 = state.slice78 ^ state.slice164;
		state.slice104 = state.slice37 | state.slice104;
		state.slice104 = state.slice53 ^ state.slice104;
		state.slice104 = state.slice61 & state.slice104;
		state.slice104 = state.slice164 ^ state.slice104;
		state.slice113 = state.slice104 ^ state.slice113;
		// slice2 is written only here; the slice114 chain at the top saw its incoming value.
		state.slice2 = state.slice113 ^ state.slice2;
		// slice113, slice104 and slice125 all take slice2 & ~slice149; slice125 then becomes
		// slice2 & slice149, since x ^ (x & ~y) = x & y.
		state.slice113 = state.slice2 & ~state.slice149;
		state.slice104 = state.slice2 & ~state.slice149;
		state.slice164 = state.slice162 & state.slice2;
		state.slice164 = state.slice10 | state.slice164;
		state.slice125 = state.slice2 & ~state.slice149;
		state.slice125 = state.slice2 ^ state.slice125;
		state.slice112 = state.slice86 & ~state.slice2;
		state.slice101 = state.slice2 & ~state.slice160;
		state.slice101 = state.slice101 & ~state.slice10;
		state.slice103 = state.slice53 & ~state.slice29;
		state.slice103 = state.slice110 ^ state.slice103;
		state.slice73 = state.slice103 ^ state.slice73;
		state.slice73 = state.slice61 & state.slice73;
		state.slice103 = state.slice53 & state.slice110;
		state.slice103 = state.slice78 ^ state.slice103;
		state.slice25 = state.slice53 & state.slice45;
		state.slice91 = state.slice25 ^ state.slice91;
		state.slice91 = state.slice61 & state.slice91;
		state.slice91 = state.slice70 ^ state.slice91;
		state.slice91 = state.slice7 | state.slice91;
		state.slice25 = state.slice37 | state.slice25;
		state.slice25 = state.slice64 ^ state.slice25;
		state.slice73 = state.slice25 ^ state.slice73;
		state.slice95 = state.slice53 & state.slice95;
		state.slice95 = state.slice29 ^ state.slice95;
		state.slice69 = state.slice95 ^ state.slice69;
		state.slice69 = state.slice61 & ~state.slice69;
		state.slice145 = state.slice145 ^ state.slice53;
		state.slice95 = state.slice53 & ~state.slice110;
		state.slice95 = state.slice143 ^ state.slice95;
		state.slice95 = state.slice37 & ~state.slice95;
		state.slice95 = state.slice103 ^ state.slice95;
		state.slice87 = state.slice95 ^ state.slice87;
		state.slice91 = state.slice87 ^ state.slice91;
		// slice4 is written only here, after the slice12 block has already read its incoming
		// value.
		state.slice4 = state.slice91 ^ state.slice4;
		// slice4 and slice26 are combined in and, and-not, xor and or forms, and each is then
		// masked by slice50.
		state.slice91 = state.slice12 & state.slice4;
		state.slice87 = state.slice4 & state.slice26;
		state.slice95 = state.slice50 & state.slice87;
		state.slice111 = state.slice87 ^ state.slice111;
		state.slice143 = state.slice4 & ~state.slice26;
		// slice4 & ~(slice4 & ~slice26) reduces to slice4 & slice26, the same value as slice87
		// above.
		state.slice25 = state.slice4 & ~state.slice143;
		state.slice64 = state.slice50 & ~state.slice25;
		state.slice70 = state.slice50 & ~state.slice143;
		// slice17, slice142, slice123 and slice158 all start as slice50 & slice143, and slice143
		// is overwritten only after these reads.
		state.slice17 = state.slice50 & state.slice143;
		state.slice142 = state.slice50 & state.slice143;
		state.slice123 = state.slice50 & state.slice143;
		state.slice123 = state.slice26 ^ state.slice123;
		state.slice95 = state.slice143 ^ state.slice95;
		state.slice158 = state.slice50 & state.slice143;
		state.slice143 = state.slice50 & ~state.slice143;
		state.slice143 = state.slice26 ^ state.slice143;
		state.slice18 = state.slice50 & ~state.slice4;
		state.slice18 = state.slice4 ^ state.slice18;
		state.slice140 = state.slice26 ^ state.slice4;
		state.slice70 = state.slice140 ^ state.slice70;
		state.slice120 = state.slice50 & ~state.slice140;
		state.slice120 = state.slice87 ^ state.slice120;
		state.slice87 = state.slice50 & state.slice140;
		state.slice87 = state.slice25 ^ state.slice87;
		state.slice25 = state.slice26 | state.slice4;
		state.slice158 = state.slice25 ^ state.slice158;
		state.slice64 = state.slice25 ^ state.slice64;
		state.slice141 = state.slice50 & ~state.slice4;
		state.slice141 = state.slice140 ^ state.slice141;
		state.slice79 = state.slice50 & ~state.slice4;
		state.slice79 = state.slice25 ^ state.slice79;
		state.slice25 = state.slice26 & ~state.slice4;
		state.slice147 = state.slice50 & state.slice25;
		state.slice142 = state.slice25 ^ state.slice142;
		// (slice26 & ~slice4) | slice4 is simply slice26 | slice4.
		state.slice137 = state.slice25 | state.slice4;
		state.slice128 = state.slice50 & state.slice137;
		state.slice128 = state.slice140 ^ state.slice128;
		state.slice131 = state.slice50 & state.slice137;
		state.slice131 = state.slice26 ^ state.slice131;
		state.slice154 = state.slice53 & ~state.slice94;
		state.slice154 = state.slice78 ^ state.slice154;
		state.slice154 = state.slice37 | state.slice154;
		state.slice154 = state.slice103 ^ state.slice154;
		state.slice69 = state.slice154 ^ state.slice69;
		state.slice69 = state.slice69 & ~state.slice7;
		state.slice69 = state.slice73 ^ state.slice69;
		// slice16 is written only here and split against slice32; two of those products are gated
		// by slice0 once slice0 is updated.
		state.slice16 = state.slice69 ^ state.slice16;
		state.slice69 = state.slice16 & ~state.slice32;
		state.slice69 = state.slice32 ^ state.slice69;
		state.slice73 = state.slice16 & ~state.slice32;
		state.slice154 = state.slice32 ^ state.slice16;
		state.slice103 = state.slice16 & state.slice32;
		state.slice94 = state.slice53 & ~state.slice94;
		state.slice94 = state.slice110 ^ state.slice94;
		state.slice77 = state.slice94 ^ state.slice77;
		state.slice94 = state.slice61 & ~state.slice77;
		state.slice94 = state.slice118 ^ state.slice94;
		state.slice77 = state.slice61 & state.slice77;
		state.slice118 = state.slice45 ^ state.slice53;
		state.slice118 = state.slice118 & ~state.slice37;
		state.slice118 = state.slice145 ^ state.slice118;
		state.slice77 = state.slice118 ^ state.slice77;
		state.slice77 = state.slice77 & ~state.slice7;
		state.slice77 = state.slice94 ^ state.slice77;
		// slice22 is written only here; it is combined below with the updated slice60 and slice30,
		// with several products formed separately for different fields.
		state.slice22 = state.slice77 ^ state.slice22;
		state.slice77 = state.slice60 | state.slice22;
		state.slice48 = state.slice77 ^ state.slice48;
		state.slice94 = state.slice77 & ~state.slice60;
		state.slice94 = state.slice30 | state.slice94;
		state.slice118 = state.slice22 & state.slice60;
		// slice145 and slice110 both start from slice30 | slice118, where slice118 = slice22 &
		// slice60.
		state.slice145 = state.slice30 | state.slice118;
		state.slice145 = state.slice77 ^ state.slice145;
		state.slice110 = state.slice30 | state.slice118;
		state.slice78 = state.slice60 & ~state.slice118;
		state.slice132 = state.slice78 ^ state.slice30;
		state.slice68 = state.slice22 ^ state.slice68;
		state.slice82 = state.slice22 ^ state.slice60;
		state.slice81 = state.slice30 | state.slice82;
		state.slice81 = state.slice118 ^ state.slice81;
		state.slice102 = state.slice82 & ~state.slice30;
		state.slice102 = state.slice77 ^ state.slice102;
		state.slice77 = state.slice22 & ~state.slice60;
		state.slice110 = state.slice77 ^ state.slice110;
		// slice56, slice119 and slice77 each come from slice77 & ~slice30, with slice77 = slice22
		// & ~slice60 at this point; slice77 is overwritten last so the other two see that value.
		state.slice56 = state.slice77 & ~state.slice30;
		state.slice56 = state.slice60 ^ state.slice56;
		state.slice119 = state.slice77 & ~state.slice30;
		state.slice77 = state.slice77 & ~state.slice30;
		state.slice77 = state.slice82 ^ state.slice77;
		state.slice88 = state.slice146 ^ state.slice88;
		state.slice88 = state.slice28 | state.slice88;
		state.slice88 = state.slice80 ^ state.slice88;
		state.slice80 = state.slice58 & ~state.slice88;
		state.slice80 = state.slice129 ^ state.slice80;
		// slice49 is written only here and gates the finishing steps of the slice96 block's
		// results, which go into slice14, slice0, slice36 and slice105.
		state.slice49 = state.slice80 ^ state.slice49;
		state.slice138 = state.slice49 | state.slice138;
		state.slice138 = state.slice99 ^ state.slice138;
		state.slice138 = state.slice134 | state.slice138;
		state.slice72 = state.slice49 | state.slice72;
		state.slice72 = state.slice127 ^ state.slice72;
		state.slice150 = state.slice49 | state.slice150;
		state.slice150 = state.slice66 ^ state.slice150;
		state.slice150 = state.slice150 & ~state.slice134;
		state.slice144 = state.slice144 & ~state.slice49;
		state.slice144 = state.slice100 ^ state.slice144;
		state.slice74 = state.slice49 | state.slice74;
		state.slice74 = state.slice106 ^ state.slice74;
		state.slice74 = state.slice134 | state.slice74;
		state.slice74 = state.slice144 ^ state.slice74;
		// slice14 is written only here; its earlier uses as a mask saw the incoming value.
		state.slice14 = state.slice74 ^ state.slice14;
		state.slice74 = state.slice14 | state.slice30;
		state.slice144 = state.slice1 & ~state.slice14;
		state.slice155 = state.slice49 | state.slice155;
		state.slice155 = state.slice163 ^ state.slice155;
		state.slice138 = state.slice155 ^ state.slice138;
		// slice0 is written only here; the top block's products with slice30 used the incoming
		// value, and the products below use this one.
		state.slice0 = state.slice138 ^ state.slice0;
		state.slice138 = state.slice32 & ~state.slice0;
		state.slice138 = state.slice8 & ~state.slice138;
		// slice155, slice163, slice66, slice127 and slice99 all start as slice54 & ~slice0, and
		// slice106 and slice100 as slice54 & slice0.
		state.slice155 = state.slice54 & ~state.slice0;
		state.slice163 = state.slice54 & ~state.slice0;
		state.slice106 = state.slice54 & state.slice0;
		state.slice100 = state.slice54 & state.slice0;
		state.slice100 = state.slice30 & ~state.slice100;
		state.slice66 = state.slice54 & ~state.slice0;
		state.slice73 = state.slice0 & state.slice73;
		state.slice154 = state.slice154 & ~state.slice0;
		state.slice127 = state.slice54 & ~state.slice0;
		state.slice127 = state.slice127 & state.slice30;
		state.slice99 = state.slice54 & ~state.slice0;
		state.slice13 = state.slice13 & ~state.slice49;
		state.slice13 = state.slice153 ^ state.slice13;
		state.slice13 = state.slice134 | state.slice13;
		state.slice13 = state.slice72 ^ state.slice13;
		state.slice36 = state.slice13 ^ state.slice36;
		state.slice151 = state.slice151 & ~state.slice49;
		state.slice151 = state.slice126 ^ state.slice151;
		state.slice150 = state.slice151 ^ state.slice150;
		// slice105 is written only here, after its read in the first chain. It is paired below
		// with slice34, slice26 and their pair products, gated by slice2 and slice10.
		state.slice105 = state.slice150 ^ state.slice105;
		state.slice150 = state.slice105 & state.slice160;
		state.slice150 = state.slice150 & ~state.slice2;
		state.slice151 = state.slice160 ^ state.slice105;
		state.slice151 = state.slice2 | state.slice151;
		state.slice126 = state.slice105 & state.slice34;
		state.slice126 = state.slice33 ^ state.slice126;
		state.slice33 = state.slice126 & ~state.slice2;
		state.slice13 = state.slice105 & state.slice114;
		state.slice13 = state.slice2 | state.slice13;
		state.slice72 = state.slice105 & ~state.slice92;
		state.slice72 = state.slice86 ^ state.slice72;
		state.slice112 = state.slice72 ^ state.slice112;
		state.slice112 = state.slice112 & ~state.slice10;
		state.slice112 = state.slice150 ^ state.slice112;
		state.slice150 = state.slice105 & ~state.slice34;
		state.slice150 = state.slice86 ^ state.slice150;
		state.slice13 = state.slice150 ^ state.slice13;
		// (slice105 & slice34) ^ slice34 reduces to slice34 & ~slice105 before the OR with slice2.
		state.slice150 = state.slice105 & state.slice34;
		state.slice150 = state.slice34 ^ state.slice150;
		state.slice150 = state.slice2 | state.slice150;
		state.slice162 = state.slice105 & state.slice162;
		state.slice151 = state.slice162 ^ state.slice151;
		state.slice151 = state.slice151 | state.slice10;
		state.slice162 = state.slice105 & state.slice34;
		state.slice162 = state.slice160 ^ state.slice162;
		state.slice162 = state.slice162 & ~state.slice2;
		state.slice162 = state.slice126 ^ state.slice162;
		state.slice162 = state.slice162 & ~state.slice10;
		state.slice162 = state.slice13 ^ state.slice162;
		// slice13 is reset to slice10 & (slice2 | slice105) and later combined with the slice150
		// term.
		state.slice13 = state.slice2 | state.slice105;
		state.slice13 = state.slice10 & state.slice13;
		state.slice126 = state.slice105 & ~state.slice86;
		state.slice126 = state.slice34 ^ state.slice126;
		state.slice153 = state.slice2 | state.slice126;
		state.slice80 = state.slice105 & ~state.slice34;
		state.slice80 = state.slice2 | state.slice80;
		state.slice80 = state.slice126 ^ state.slice80;
		state.slice92 = state.slice105 & ~state.slice92;
		state.slice92 = state.slice160 ^ state.slice92;
		state.slice126 = state.slice105 & state.slice160;
		state.slice126 = state.slice26 ^ state.slice126;
		state.slice126 = state.slice2 | state.slice126;
		state.slice126 = state.slice72 ^ state.slice126;
		state.slice101 = state.slice126 ^ state.slice101;
		state.slice126 = state.slice105 & ~state.slice26;
		state.slice126 = state.slice86 ^ state.slice126;
		state.slice150 = state.slice126 ^ state.slice150;
		state.slice13 = state.slice150 ^ state.slice13;
		state.slice150 = state.slice10 | state.slice150;
		state.slice150 = state.slice80 ^ state.slice150;
		state.slice33 = state.slice126 ^ state.slice33;
		state.slice33 = state.slice33 | state.slice10;
		state.slice33 = state.slice92 ^ state.slice33;
		state.slice92 = state.slice105 & ~state.slice160;
		state.slice92 = state.slice34 ^ state.slice92;
		state.slice92 = state.slice92 & ~state.slice2;
		state.slice151 = state.slice92 ^ state.slice151;
		state.slice114 = state.slice105 & state.slice114;
		state.slice114 = state.slice160 ^ state.slice114;
		state.slice153 = state.slice114 ^ state.slice153;
		state.slice164 = state.slice153 ^ state.slice164;
		// slice88 & ~slice58 is the other half of the split that produced slice49; with slice129
		// added it goes into slice35.
		state.slice58 = state.slice88 & ~state.slice58;
		state.slice58 = state.slice129 ^ state.slice58;
		// slice35 is written only here and drives the last groups with slice19, slice27, slice57
		// and slice3.
		state.slice35 = state.slice58 ^ state.slice35;
		state.slice161 = state.slice35 | state.slice161;
		state.slice161 = state.slice133 ^ state.slice161;
		state.slice161 = state.slice161 & state.slice43;
		state.slice65 = state.slice65 & ~state.slice35;
		state.slice65 = state.slice108 ^ state.slice65;
		state.slice75 = state.slice35 | state.slice75;
		state.slice75 = state.slice97 ^ state.slice75;
		state.slice97 = state.slice19 & ~state.slice35;
		state.slice108 = state.slice19 & ~state.slice97;
		state.slice133 = state.slice3 | state.slice108;
		state.slice58 = state.slice27 | state.slice108;
		state.slice108 = state.slice27 | state.slice108;
		state.slice108 = state.slice57 & state.slice108;
		state.slice129 = state.slice97 & ~state.slice27;
		state.slice129 = state.slice97 ^ state.slice129;
		state.slice129 = state.slice57 & state.slice129;
		state.slice157 = state.slice157 & ~state.slice35;
		state.slice157 = state.slice152 ^ state.slice157;
		state.slice161 = state.slice157 ^ state.slice161;
		// slice6 is written only here; its earlier uses as a gate in the slice30 groups saw the
		// incoming value.
		state.slice6 = state.slice161 ^ state.slice6;
		// (slice6 | slice122) ^ slice122 reduces to slice6 & ~slice122: a lane with slice6=1,
		// slice122=1 gives 1 ^ 1 = 0, and the next two lines take the same value ANDed with
		// slice60.
		state.slice161 = state.slice6 | state.slice122;
		state.slice161 = state.slice122 ^ state.slice161;
		state.slice157 = state.slice161 & state.slice60;
		state.slice161 = state.slice161 & state.slice60;
		state.slice152 = state.slice60 & ~state.slice6;
		// Lanes set in slice52, as written by the slice29 steps, survive here only where slice60 &
		// ~slice6 is 0.
		state.slice152 = state.slice52 & ~state.slice152;
		state.slice88 = state.slice6 | state.slice122;
		state.slice153 = state.slice88 & ~state.slice60;
		state.slice88 = state.slice60 | state.slice88;
		state.slice114 = state.slice35 ^ state.slice27;
		state.slice114 = state.slice57 & state.slice114;
		state.slice160 = state.slice35 & ~state.slice27;
		state.slice160 = state.slice19 ^ state.slice160;
		state.slice160 = state.slice57 & ~state.slice160;
		state.slice160 = state.slice19 ^ state.slice160;
		state.slice160 = state.slice3 | state.slice160;
		state.slice160 = state.slice129 ^ state.slice160;
		state.slice160 = state.slice160 & ~state.slice11;
		state.slice130 = state.slice35 | state.slice130;
		state.slice130 = state.slice59 ^ state.slice130;
		state.slice130 = state.slice43 & ~state.slice130;
		state.slice130 = state.slice65 ^ state.slice130;
		// slice135 is written only here and gates the finishing steps for slice39, slice45,
		// slice134 and slice33.
		state.slice135 = state.slice130 ^ state.slice135;
		state.slice151 = state.slice151 & ~state.slice135;
		state.slice151 = state.slice13 ^ state.slice151;
		// slice39 is updated after all of its uses as a mask in the slice61 and slice63 groups.
		state.slice39 = state.slice151 ^ state.slice39;
		state.slice101 = state.slice101 & ~state.slice135;
		state.slice101 = state.slice164 ^ state.slice101;
		// slice45's second update; the slice29 and slice53 groups read the value set at the top of
		// the method.
		state.slice45 = state.slice101 ^ state.slice45;
		state.slice101 = state.slice2 & ~state.slice135;
		state.slice112 = state.slice135 | state.slice112;
		state.slice112 = state.slice162 ^ state.slice112;
		state.slice134 = state.slice112 ^ state.slice134;
		state.slice33 = state.slice135 | state.slice33;
		state.slice33 = state.slice150 ^ state.slice33;
		// slice33 is finished with slice43 here and is not written again in this method.
		state.slice33 = state.slice33 ^ state.slice43;
		// slice125 holds slice2 & slice149 at this point; clearing slice135 lanes is its last
		// write.
		state.slice125 = state.slice125 & ~state.slice135;
		state.slice76 = state.slice35 | state.slice76;
		state.slice76 = state.slice107 ^ state.slice76;
		state.slice76 = state.slice76 & state.slice43;
		// slice35 ^ slice19 goes into slice159 and slice150, and slice159 then takes its last
		// write, an OR with slice57.
		state.slice107 = state.slice35 ^ state.slice19;
		state.slice159 = state.slice107 ^ state.slice159;
		state.slice150 = state.slice159 ^ state.slice57;
		state.slice159 = state.slice57 | state.slice159;
		state.slice112 = state.slice35 & ~state.slice19;
		state.slice162 = state.slice112 ^ state.slice27;
		state.slice162 = state.slice162 ^ state.slice57;
		// slice93 is XOR-updated only here and read once, in slice108.
		state.slice93 = state.slice112 ^ state.slice93;
		state.slice108 = state.slice93 ^ state.slice108;
		state.slice108 = state.slice108 & ~state.slice3;
		state.slice164 = state.slice112 & ~state.slice27;
		state.slice151 = state.slice112 & ~state.slice27;
		state.slice151 = state.slice97 ^ state.slice151;
		state.slice58 = state.slice112 ^ state.slice58;
		// slice58 here is the partial value from the slice27 step, not the one that went into
		// slice35.
		state.slice13 = state.slice57 & ~state.slice58;
		state.slice13 = state.slice151 ^ state.slice13;
		state.slice108 = state.slice13 ^ state.slice108;
		state.slice58 = state.slice57 & state.slice58;
		state.slice13 = state.slice35 & ~state.slice27;
		state.slice13 = state.slice97 ^ state.slice13;
		state.slice114 = state.slice13 ^ state.slice114;
		state.slice114 = state.slice114 & ~state.slice3;
		state.slice13 = state.slice35 & ~state.slice27;
		state.slice13 = state.slice57 & ~state.slice13;
		state.slice151 = state.slice27 | state.slice35;
		state.slice151 = state.slice97 ^ state.slice151;
		// This is the method's last write: slice130 ends as ((slice27 | slice35) ^ slice97) |
		// slice57, and every other field keeps the value of its own last assignment.
		state.slice130 = state.slice151 | state.slice57;
	}
}
