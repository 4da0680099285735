// Stand-in for TerraFirmaCraft's IWeighted (stubs/): values with weights, listed with their cumulative weight.
package net.dries007.tfc.util.collections;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface IWeighted<E> {
    List<Pair<E, Double>> weightedValues();

    Collection<E> values();

    /** The values in the order given, each with its own weight. */
    static <E> IWeighted<E> of(LinkedHashMap<E, Double> weights) {
        final List<Pair<E, Double>> cumulative = new ArrayList<>();
        double total = 0;
        for (final Map.Entry<E, Double> entry : weights.entrySet()) {
            total += entry.getValue();
            cumulative.add(new Pair<>(entry.getKey(), total));
        }
        return new Cumulative<>(List.copyOf(cumulative));
    }

    record Cumulative<E>(List<Pair<E, Double>> weightedValues) implements IWeighted<E> {
        @Override
        public Collection<E> values() {
            return weightedValues.stream().map(Pair::getFirst).toList();
        }
    }
}
