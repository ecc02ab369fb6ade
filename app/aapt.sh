#!/usr/bin/env bash
# Builds the resource package with Debian's aapt from the app's res plus the libraries' res (unpacked by
# android-libs), writes the libraries' R classes, and checks that every id aapt gives an app resource is the
# number that the committed R.java holds (res/values/public.xml pins them); the generated app R is dropped.
set -e
cd "$(dirname "$0")"
libs=../android-libs/target/aar
gen=target/generated-sources/aapt
rm -rf "$gen" target/aapt && mkdir -p "$gen" target/aapt
args=()
for res in "$libs"/*/res; do args+=(-S "$res"); done
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" -A "$libs/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F target/aapt/app.ap_ \
  --extra-packages "$(paste -sd: "$libs/packages.txt")"
ids() { sed -n -e 's/.*class \([a-z]*\) .*/C \1/p' -e 's/.*public static int \([A-Za-z0-9_]*\) *= *\(0x[0-9a-f]*\);.*/\1 \2/p' "$1" |
  awk '$1 == "C" { t = $2; next } { print t "/" $1, $2 }' | sort; }
ids src/main/java/com/valtavel/freefiresvpn/R.java > target/aapt/committed.txt
ids "$gen/com/valtavel/freefiresvpn/R.java" > target/aapt/generated.txt
wrong=$(join target/aapt/committed.txt target/aapt/generated.txt | awk '$2 != $3')
if [ -n "$wrong" ]; then echo "aapt ids differ from R.java (resource, R.java, aapt):"; echo "$wrong"; exit 1; fi
rm "$gen/com/valtavel/freefiresvpn/R.java"
