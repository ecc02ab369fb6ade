#!/usr/bin/env bash
# Unpacks the AARs listed in $1/aars.txt: their classes.jar and libs/*.jar into $1/classes, their res
# into $1/aar/NN/res (in class-path order, rewritten so that Debian's aapt 1 accepts them), their assets
# into $1/aar/assets, and the package of each AAR that has resources into $1/aar/packages.txt.
set -e
target=$1
out=$target/aar
rm -rf "$out" && mkdir -p "$out/assets" "$target/classes"
: > "$out/packages.txt"
n=0
tr ':' '\n' < "$target/aars.txt" | while read -r aar || [ -n "$aar" ]; do
  [ -n "$aar" ] || continue
  n=$((n + 1))
  dir=$out/$(printf '%02d' $n)
  mkdir -p "$dir/x"
  unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'assets/*' AndroidManifest.xml R.txt -d "$dir/x" 2>/dev/null || true
  for jar in "$dir"/x/classes.jar "$dir"/x/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  [ -d "$dir/x/assets" ] && cp -r "$dir/x/assets/." "$out/assets/"
  if [ -s "$dir/x/R.txt" ]; then
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/x/AndroidManifest.xml" | head -1 >> "$out/packages.txt"
  fi
  if [ -d "$dir/x/res" ] && [ -n "$(ls -A "$dir/x/res")" ]; then
    mv "$dir/x/res" "$dir/res"
    # 1: <id name="X"/> -> <item type="id" name="X"/>; 2: no format= on android: attrs inside styleables;
    # 3: android:lStar (API 31) -> a local float attr under a name that keeps the R field's name.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr [^>]*name="android:/ s# ?format="[^"]*"##' \
      -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
  fi
  rm -rf "$dir/x"
done
