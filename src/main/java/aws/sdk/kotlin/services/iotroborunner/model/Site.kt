/*
 * Holds an immutable record of a site's ARN, country code, creation time and name, built only
 * through the nested Builder. The companion invoke and copy both fill a Builder and call build,
 * and the private constructor rejects any of the four fields left null with an
 * IllegalArgumentException. equals, hashCode and toString all cover the same four fields, so value
 * equality and hashing agree.
 */
package aws.sdk.kotlin.services.iotroborunner.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * The details of a site
 */
public class Site private constructor(builder: Builder) {
    /**
     * The Arn of the site.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }

    /**
     * The country code of the site.
     */
    public val countryCode: kotlin.String = requireNotNull(builder.countryCode) { "A non-null value must be provided for countryCode" }

    /**
     * The time the site was created.
     */
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }

    /**
     * The name of the site.
     */
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Site {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }

    override fun toString(): kotlin.String = buildString {
        append("Site(")
        append("arn=$arn,")
        append("countryCode=$countryCode,")
        append("createdAt=$createdAt,")
        append("name=$name")
        append(")")
    }

    /**
     * Folds the four field hashes in declaration order with multiplier 31, so Sites that equals
     * accepts always hash alike.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn.hashCode()
        result = 31 * result + (countryCode.hashCode())
        result = 31 * result + (createdAt.hashCode())
        result = 31 * result + (name.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using is means no object of another class ever
        // equals a Site.
        if (other == null || this::class != other::class) return false

        other as Site

        if (arn != other.arn) return false
        if (countryCode != other.countryCode) return false
        if (createdAt != other.createdAt) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Preloads a Builder with this Site's fields, lets block overwrite some of them and builds a
     * new Site, leaving this one unchanged; setting a field to null in block makes build throw.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Site = Builder(this).apply(block).build()

    public class Builder {
        public var arn: kotlin.String? = null

        public var countryCode: kotlin.String? = null

        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null

        public var name: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: Site) : this() {
            this.arn = x.arn
            this.countryCode = x.countryCode
            this.createdAt = x.createdAt
            this.name = x.name
        }

        @PublishedApi
        internal fun build(): Site = Site(this)

        // Replaces each null field with a placeholder, an empty string or the epoch-zero Instant,
        // so a following build() passes its non-null checks; fields already set are kept.
        internal fun correctErrors(): Builder {
            if (arn == null) { this.arn = "" }
            if (countryCode == null) { this.countryCode = "" }
            if (createdAt == null) { this.createdAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0) }
            if (name == null) { this.name = "" }
            return this
        }
    }
}
