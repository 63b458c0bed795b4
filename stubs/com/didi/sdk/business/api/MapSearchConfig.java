package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.foundation.protobuf.SourceType;

/**
 * Stand-in for the map-search SDK's configuration: the app context, the business source and the
 * supplier the SDK asks for the driver's info.
 */
public final class MapSearchConfig {

    /** Gives the current driver info whenever the SDK needs it. */
    public interface DriverInfoSupplier {
        SugDriverInfo get();
    }

    public final Context context;
    public final SourceType sourceType;
    private final DriverInfoSupplier driverInfoSupplier;

    private MapSearchConfig(Builder builder) {
        context = builder.context;
        sourceType = builder.sourceType;
        driverInfoSupplier = builder.driverInfoSupplier;
    }

    /** A new builder. */
    public static Builder builder() {
        return new Builder();
    }

    /** Asks the supplier for the driver info; null when there is none. */
    public SugDriverInfo getDriverInfo() {
        return driverInfoSupplier == null ? null : driverInfoSupplier.get();
    }

    public static final class Builder {
        private Context context;
        private SourceType sourceType;
        private DriverInfoSupplier driverInfoSupplier;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder sourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder driverInfoSupplier(DriverInfoSupplier supplier) {
            this.driverInfoSupplier = supplier;
            return this;
        }

        /** Builds the configuration. */
        public MapSearchConfig build() {
            return new MapSearchConfig(this);
        }
    }
}
