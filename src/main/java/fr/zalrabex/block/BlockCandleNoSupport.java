/*
 * Candle variant whose position property accepts only values for which isSupport is false, leaving
 * the nine grid spots; placement, boxes and offsets all come from BlockCandle through its POSITION
 * field.
 */
package fr.zalrabex.block;

import com.google.common.base.Predicate;

import javax.annotation.Nonnull;

import unnamed.atz;

@BlockClass(name = "minefield:BlockCandleNoSupport")
public class BlockCandleNoSupport extends BlockCandle {
    public static final atz<EnumCandlePosition> POSITION_NO_SUPPORT = atz.a("position", BlockCandle.EnumCandlePosition.class, new Predicate<EnumCandlePosition>() {
        @Override
        public boolean apply(@Nonnull EnumCandlePosition candlePosition) {
            return !candlePosition.isSupport();
        }
    });

    public BlockCandleNoSupport() {
        super(POSITION_NO_SUPPORT);
    }
}
